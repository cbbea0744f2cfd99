/*
 * Describes one saved wallet card as read from JSON, exposing its token, brand, last digits and
 * expiry as strings through getters only.
 */
package mx.com.ia.cinepolis.core.models.api.responses.walletSpreedly;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A card of the Spreedly wallet.
 */
public class SpreedlyCard extends BaseBean {

    private String token;

    @SerializedName("card_type")
    private String cardType;

    /**
     * Kept as a String, so leading zeros such as "0042" survive deserialization.
     */
    @SerializedName("last_four_digits")
    private String lastFourDigits;

    /**
     * "MM/YY"
     */
    @SerializedName("expiry_date")
    private String expiryDate;

    public String getToken() {
        return token;
    }

    public String getCardType() {
        return cardType;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
