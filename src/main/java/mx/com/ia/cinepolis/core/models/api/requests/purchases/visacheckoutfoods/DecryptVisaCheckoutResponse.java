/*
 * Holder for a Visa Checkout decryption result for food orders: call id, secret key, cypher and
 * the chosen card. With private fields and getters only, it is filled by reflection, as when Gson
 * parses a response. Its nested Card is a separate type from the one in the visacheckout package,
 * even though both have the same fields.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.Card;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Card data Visa Checkout gave, decrypted by the service.
 */
public class DecryptVisaCheckoutResponse extends BaseBean {

    @SerializedName("call_id")
    private String callId;

    @SerializedName("secret_key")
    private String secretKey;

    private String cypher;

    /**
     * The type is the nested Card declared below, which the food PaymentVisaCheckoutRequest
     * reuses.
     */
    private Card card;

    public String getCallId() {
        return callId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getCypher() {
        return cypher;
    }

    public Card getCard() {
        return card;
    }


    /**
     * The card picked in Visa Checkout (masked number).
     */
    public static class Card extends BaseBean {

        /**
         * Filled only from the parsed card_number and card_type keys, since Card has no setters.
         */
        @SerializedName("card_number")
        private String cardNumber;

        @SerializedName("card_type")
        private String cardType;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
