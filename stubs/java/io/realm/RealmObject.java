package io.realm;

/**
 * Stand-in for Realm's RealmObject, the base class of model classes. With the in-memory Realm
 * stand-in a managed object is the model object itself, kept in its Realm's store: its setters
 * write the stored values directly. realmStore is set while the object is stored.
 */
public abstract class RealmObject implements RealmModel {

    transient RealmStore realmStore;

    /**
     * Removes this object from its Realm. Needs a write transaction on that Realm in this thread.
     */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.deleteRow(this);
    }
}
