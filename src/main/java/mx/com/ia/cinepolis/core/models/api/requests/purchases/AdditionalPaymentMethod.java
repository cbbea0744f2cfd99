/*
 * Describes the second payment method used beside loyalty points in CompraClubCinepolisRequest. It
 * holds a type string plus three holders: a bank card with its fingerprint id, a PayPal token and
 * payer id, or a Visa Checkout request. Setters fill these independently, and nothing here links
 * type to which holder is filled, so the caller sets both. The holders serialize as objects under
 * bank_card, paypal and visa_checkout.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckoutfoods.PaymentVisaCheckoutRequest;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * The method that pays what the loyalty points do not cover.
 */
public class AdditionalPaymentMethod extends BaseBean {

    /**
     * Kept as a plain String, so this class accepts any value.
     */
    private String type;

    @SerializedName("bank_card")
    private BankCard bankCard;

    private Paypal paypal;

    @SerializedName("visa_checkout")
    private PaymentVisaCheckoutRequest visaCheckout;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BankCard getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCard bankCard) {
        this.bankCard = bankCard;
    }

    public Paypal getPaypal() {
        return paypal;
    }

    public void setPaypal(Paypal paypal) {
        this.paypal = paypal;
    }

    public PaymentVisaCheckoutRequest getVisaCheckout() {
        return visaCheckout;
    }

    public void setVisaCheckout(PaymentVisaCheckoutRequest visaCheckout) {
        this.visaCheckout = visaCheckout;
    }


    /**
     * Rest paid with a bank card.
     */
    public static class BankCard extends BaseBean {

        private TarjetaCredito card;

        /**
         * Serialized as fingerprint_id, the same key CompraConTarjetaRequestV2 uses for its own
         * fingerprint.
         */
        @SerializedName("fingerprint_id")
        private String cyberSourceFingerprint;

        public TarjetaCredito getCard() {
            return card;
        }

        public void setCard(TarjetaCredito card) {
            this.card = card;
        }

        public String getCyberSourceFingerprint() {
            return cyberSourceFingerprint;
        }

        public void setCyberSourceFingerprint(String cyberSourceFingerprint) {
            this.cyberSourceFingerprint = cyberSourceFingerprint;
        }

        /**
         * Same value as setCyberSourceFingerprint (sent as fingerprint_id).
         */
        public void setFingerPrintId(String fingerPrintId) {
            // Writes the same field as setCyberSourceFingerprint, so whichever of the two is
            // called last wins.
            this.cyberSourceFingerprint = fingerPrintId;
        }
    }


    /**
     * Rest paid with PayPal.
     */
    public static class Paypal extends BaseBean {

        private String token;

        /**
         * The underscore name is also the JSON key, since the field has no SerializedName.
         */
        private String payer_id;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPayer_id() {
            return payer_id;
        }

        public void setPayer_id(String payer_id) {
            this.payer_id = payer_id;
        }
    }
}
