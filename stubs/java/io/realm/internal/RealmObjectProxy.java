package io.realm.internal;

/**
 * Stand-in for Realm's RealmObjectProxy, the interface of Realm's generated proxy classes. The
 * in-memory Realm stand-in creates no proxies (it stores the model objects themselves), so model
 * constructors' "this instanceof RealmObjectProxy" checks are always false.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
