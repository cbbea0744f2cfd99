package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm's RealmList: the list type of to-many fields of model classes. Here a plain
 * ArrayList; copyToRealm/copyFromRealm copy its elements along with the object that holds it.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
