package io.realm;

/**
 * Stand-in for Realm's RealmMigration: run by Realm.getInstance when a stored Realm has an older
 * schema version than the configuration that opens it.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
