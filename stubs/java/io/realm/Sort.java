package io.realm;

/**
 * Stand-in for Realm's Sort: the direction of RealmQuery.findAllSorted.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
