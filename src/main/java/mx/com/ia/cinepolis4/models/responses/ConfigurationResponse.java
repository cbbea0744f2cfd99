/*
 * Top-level configuration payload that Gson maps from JSON. It groups lists of filters, profile
 * entries, payment methods, modules and features with the currency, food delivery, purchase texts
 * and the OtherSettings block. Fields without SerializedName, such as payment_methods and
 * purchase_session_time, match keys spelled exactly like the field.
 */
package mx.com.ia.cinepolis4.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.settings.CurrencyCountry;
import mx.com.ia.cinepolis.core.models.api.responses.settings.FoodDeliveries;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis4.models.OtherSettings;

public class ConfigurationResponse extends BaseBean {

    public List<String> filters;
    public List<String> profile;
    @SerializedName("currency")
    public CurrencyCountry currencyCountry;
    @SerializedName("food_deliveries")
    public List<FoodDeliveries> foodDeliveries;
    public Purchases purchases;
    public List<String> payment_methods;
    public List<String> modules;
    public List<String> features;
    public OtherSettings others;
    /**
     * Both ints default to 0 when their keys are missing.
     */
    public int purchase_session_time;
    public int version;

    public OtherSettings getOthers() {
        return others;
    }

    public void setOthers(OtherSettings others) {
        this.others = others;
    }

    public CurrencyCountry getCurrencyCountry() {
        return currencyCountry;
    }

    public void setCurrencyCountry(CurrencyCountry currencyCountry) {
        this.currencyCountry = currencyCountry;
    }

    /**
     * Static nested, so Gson can build it without an enclosing ConfigurationResponse; terms maps
     * by its field name.
     */
    public static class Purchases extends BaseBean {

        public String terms;

        @SerializedName("privacy_policy")
        public String privacyPolicy;

        @SerializedName("cinecash")
        public String cinecash;

    }

}
