/*
 * Holds per-cinema sales settings as a Realm object keyed by cinema id: a special-prices flag, a
 * food-sales type string and two merchant id strings. Public accessors call realmGet$ and
 * realmSet$ methods, which on a plain instance touch the private fields. The two merchant ids have
 * public getters but no public setters. They are set only through the full constructor or the
 * realmSet$ methods.
 */
package mx.com.ia.cinepolis.core.realm;

import io.realm.CinemaSettingsRealmObjectRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class CinemaSettingsRealmObject extends RealmObject implements CinemaSettingsRealmObjectRealmProxyInterface {


    /**
     * Realm primary key, so no two stored settings objects can share a cinemaId.
     */
    @PrimaryKey
    private int cinemaId; //PK
    private boolean is_special_prices;
    private String type_food_sales;
    private String csMerchantId;
    private String vcoMerchantId;

    /**
     * No-argument constructor for Realm. A RealmObjectProxy instance gets its object context
     * injected first.
     */
    public CinemaSettingsRealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context first, then writes each argument through realmSet$ rather than the
     * public setters. This also covers the merchant ids, which have no public setters.
     */
    public CinemaSettingsRealmObject(int cinemaId, boolean is_special_prices, String type_food_sales, String csMerchantId,
                                     String vcoMerchantId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$cinemaId(cinemaId);
        realmSet$is_special_prices(is_special_prices);
        realmSet$type_food_sales(type_food_sales);
        realmSet$csMerchantId(csMerchantId);
        realmSet$vcoMerchantId(vcoMerchantId);
    }

    public int getCinemaId() {
        return realmGet$cinemaId();
    }

    public void setCinemaId(int cinemaId) {
        realmSet$cinemaId(cinemaId);
    }

    /**
     * Getter for the special-prices flag. It is named after the field rather than in the usual
     * is/get style.
     */
    public boolean is_special_prices() {
        return realmGet$is_special_prices();
    }

    public void setIs_special_prices(boolean is_special_prices) {
        realmSet$is_special_prices(is_special_prices);
    }

    public String getTypeFoodSales() {
        return realmGet$type_food_sales();
    }

    public void setTypeFoodSales(String type_food_sales) {
        realmSet$type_food_sales(type_food_sales);
    }

    public String getCsMerchantId() {
        return realmGet$csMerchantId();
    }

    public String getVcoMerchantId() {
        return realmGet$vcoMerchantId();
    }

    @Override
    public int realmGet$cinemaId() {
        return cinemaId;
    }

    @Override
    public String realmGet$csMerchantId() {
        return csMerchantId;
    }

    @Override
    public boolean realmGet$is_special_prices() {
        return is_special_prices;
    }

    @Override
    public String realmGet$type_food_sales() {
        return type_food_sales;
    }

    @Override
    public String realmGet$vcoMerchantId() {
        return vcoMerchantId;
    }

    @Override
    public void realmSet$cinemaId(int cinemaId) {
        this.cinemaId = cinemaId;
    }

    @Override
    public void realmSet$csMerchantId(String csMerchantId) {
        this.csMerchantId = csMerchantId;
    }

    @Override
    public void realmSet$is_special_prices(boolean is_special_prices) {
        this.is_special_prices = is_special_prices;
    }

    @Override
    public void realmSet$type_food_sales(String type_food_sales) {
        this.type_food_sales = type_food_sales;
    }

    @Override
    public void realmSet$vcoMerchantId(String vcoMerchantId) {
        this.vcoMerchantId = vcoMerchantId;
    }

}
