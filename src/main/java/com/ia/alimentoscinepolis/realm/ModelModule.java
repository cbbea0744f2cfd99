package com.ia.alimentoscinepolis.realm;

import io.realm.annotations.RealmModule;

/**
 * The Realm objects of the food module's own Realm file, cinepolis.alimentos.realm.
 */
@RealmModule(allClasses = true)
public class ModelModule {
}
