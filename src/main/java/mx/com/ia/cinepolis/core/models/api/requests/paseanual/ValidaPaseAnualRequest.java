/*
 * Wraps an annual pass (number and PIN) together with the country code, which is sent as
 * country_code. Gson writes the pass as a nested object under the key pass from its fields;
 * PaseAnual.toString is not used for this.
 */
package mx.com.ia.cinepolis.core.models.api.requests.paseanual;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Check of an annual pass.
 */
public class ValidaPaseAnualRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    private PaseAnual pass;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public PaseAnual getPass() {
        return pass;
    }

    public void setPass(PaseAnual pass) {
        this.pass = pass;
    }
}
