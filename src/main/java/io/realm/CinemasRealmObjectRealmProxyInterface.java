/*
 * Lists the thirteen stored fields of a cinema record as getter and setter pairs that the
 * implementing model class provides. Adding a field means adding its pair here, with the getter's
 * return type matching the setter's parameter.
 */
package io.realm;

import mx.com.ia.cinepolis.core.realm.CinemaSettingsRealmObject;

/**
 * Accessor contract for the CinemasRealmObject model: one realmGet$/realmSet$ pair per
 * persisted field, as Realm's annotation processor generates it for the model class that
 * implements it.
 */
public interface CinemasRealmObjectRealmProxyInterface {
    public String realmGet$address();
    public int realmGet$cityId();
    public String realmGet$countryCode();
    public float realmGet$distance();
    public int realmGet$id();
    /**
     * lat and lng are held as strings, unlike the float distance, so any numeric use has to parse
     * them first.
     */
    public String realmGet$lat();
    public String realmGet$lng();
    public String realmGet$name();
    public String realmGet$phone();
    public int realmGet$position();
    /**
     * settings links to another Realm model rather than holding a plain value, and its setter
     * takes the same CinemaSettingsRealmObject type.
     */
    public CinemaSettingsRealmObject realmGet$settings();
    public String realmGet$uris();
    public String realmGet$vistaId();
    public void realmSet$address(String value);
    public void realmSet$cityId(int value);
    public void realmSet$countryCode(String value);
    public void realmSet$distance(float value);
    public void realmSet$id(int value);
    public void realmSet$lat(String value);
    public void realmSet$lng(String value);
    public void realmSet$name(String value);
    public void realmSet$phone(String value);
    public void realmSet$position(int value);
    public void realmSet$settings(CinemaSettingsRealmObject value);
    public void realmSet$uris(String value);
    public void realmSet$vistaId(String value);
}
