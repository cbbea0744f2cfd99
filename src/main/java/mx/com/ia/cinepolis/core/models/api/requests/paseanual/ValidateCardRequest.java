/*
 * Carries a card or pass number, its PIN and the country code in one flat object.
 * ValidaPaseAnualRequest differs by nesting number and PIN inside a pass object. Only countryCode
 * is renamed, to country_code.
 */
package mx.com.ia.cinepolis.core.models.api.requests.paseanual;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Check of a loyalty card or pass number and its PIN.
 */
public class ValidateCardRequest extends BaseBean {

    private String number;

    private String pin;

    @SerializedName("country_code")
    private String countryCode;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
