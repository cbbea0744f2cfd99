/*
 * Request body with a data string, a wrapped key and a country code plus AppDynamics data,
 * serialized by Gson.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class DecryptVisaCheckoutRequest extends BaseBean {

    /**
     * The fields are public as well as having accessors, so callers may set them directly; data
     * keeps its field name as its JSON key.
     */
    public String data;

    /**
     * The JSON key is wrapped_Key exactly, so it must match that spelling and case wherever the
     * JSON is read.
     */
    @SerializedName("wrapped_Key")
    public String wrappedKey;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getWrappedKey() {
        return wrappedKey;
    }

    public void setWrappedKey(String wrappedKey) {
        this.wrappedKey = wrappedKey;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }
}
