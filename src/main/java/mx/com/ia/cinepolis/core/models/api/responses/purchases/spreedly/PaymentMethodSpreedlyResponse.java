/*
 * Read-only view of a payment method saved in Spreedly. The token identifies the method, while
 * lastFourDigits, cardType and fullName, read from snake_case keys, let the card be shown without
 * its full number.
 */
package mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A payment method saved in Spreedly.
 */
public class PaymentMethodSpreedlyResponse extends BaseBean {

    private String token;

    @SerializedName("last_four_digits")
    private String lastFourDigits;

    @SerializedName("card_type")
    private String cardType;

    @SerializedName("full_name")
    private String fullName;

    private String email;

    public String getToken() {
        return token;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getCardType() {
        return cardType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }
}
