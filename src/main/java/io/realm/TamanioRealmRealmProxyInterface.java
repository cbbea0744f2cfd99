package io.realm;

/**
 * Accessor contract for the TamanioRealm model: one realmGet$/realmSet$ pair per
 * persisted field, as Realm's annotation processor generates it for the model class that
 * implements it.
 */
public interface TamanioRealmRealmProxyInterface {
    public int realmGet$Id();
    public int realmGet$IdUpsale();
    public boolean realmGet$esDefault();
    public String realmGet$nombre();
    public double realmGet$precio();
    public String realmGet$upsaleCopy();
    public void realmSet$Id(int value);
    public void realmSet$IdUpsale(int value);
    public void realmSet$esDefault(boolean value);
    public void realmSet$nombre(String value);
    public void realmSet$precio(double value);
    public void realmSet$upsaleCopy(String value);
}
