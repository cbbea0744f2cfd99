package io.realm.exceptions;

/**
 * Stand-in for Realm's RealmMigrationNeededException: the stored schema (version or classes) does
 * not match the configuration that opens it and no migration brought it up to date.
 */
public class RealmMigrationNeededException extends RuntimeException {

    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
