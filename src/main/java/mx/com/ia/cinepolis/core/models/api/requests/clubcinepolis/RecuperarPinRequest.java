/*
 * Carries the card number and country code for a PIN recovery request, sent under the keys
 * card_number and country_code. Both start null and are filled through setters before the object
 * is serialized.
 */
package mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Request to send the PIN of a loyalty card to its holder.
 */
public class RecuperarPinRequest extends BaseBean {

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("country_code")
    private String countryCode;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
