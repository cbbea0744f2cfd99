package io.realm;

/**
 * Stand-in for Realm's DynamicRealm as a migration gets it: access to the stored schema of the
 * Realm being migrated.
 */
public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
