package io.realm;

/**
 * Stand-in for Realm's RealmModel: the marker interface of model classes (RealmObject implements
 * it).
 */
public interface RealmModel {
}
