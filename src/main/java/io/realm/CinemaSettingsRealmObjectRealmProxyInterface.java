package io.realm;

/**
 * Accessor contract for the CinemaSettingsRealmObject model: one realmGet$/realmSet$ pair per
 * persisted field, as Realm's annotation processor generates it for the model class that
 * implements it.
 */
public interface CinemaSettingsRealmObjectRealmProxyInterface {
    public int realmGet$cinemaId();
    public String realmGet$csMerchantId();
    public boolean realmGet$is_special_prices();
    public String realmGet$type_food_sales();
    public String realmGet$vcoMerchantId();
    public void realmSet$cinemaId(int value);
    public void realmSet$csMerchantId(String value);
    public void realmSet$is_special_prices(boolean value);
    public void realmSet$type_food_sales(String value);
    public void realmSet$vcoMerchantId(String value);
}
