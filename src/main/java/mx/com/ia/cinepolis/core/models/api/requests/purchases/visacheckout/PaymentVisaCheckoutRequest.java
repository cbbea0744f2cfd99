/*
 * Body of a ticket purchase paid with Visa Checkout, holding session, country, billing contact,
 * loyalty card, call id, profile, order type, AppDynamics data and the chosen card. It shares the
 * call_id key and the nested Card type with DecryptVisaCheckoutResponse, so a decrypted result
 * maps onto this body field for field. Unlike the other purchase requests, it has no token or
 * invoicing field and names its fields sessionId and loyaltyCard.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.visacheckout;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.BillToNew;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Ticket purchase paid with Visa Checkout.
 */
public class PaymentVisaCheckoutRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("session_id")
    private String sessionId;

    /**
     * Public as well as having a getter and setter, so code can write it directly. Gson serializes
     * it the same way either way.
     */
    @SerializedName("bill_to")
    public BillToNew billTo;

    @SerializedName("loyalty_card")
    private String loyaltyCard;

    /**
     * Written under call_id, the key DecryptVisaCheckoutResponse also reads, so the same id can be
     * passed straight through.
     */
    @SerializedName("call_id")
    private String callId;

    /**
     * No annotation, so it is written under the key profile.
     */
    private String profile;

    @SerializedName("order_type")
    private String orderType;

    /**
     * Uses the nested Card of DecryptVisaCheckoutResponse, so the JSON carries card_number and
     * card_type under card.
     */
    private DecryptVisaCheckoutResponse.Card card;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public BillToNew getBillTo() {
        return billTo;
    }

    public void setBillTo(BillToNew billTo) {
        this.billTo = billTo;
    }

    public String getLoyaltyCard() {
        return loyaltyCard;
    }

    public void setLoyaltyCard(String loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public DecryptVisaCheckoutResponse.Card getCard() {
        return card;
    }

    public void setCard(DecryptVisaCheckoutResponse.Card card) {
        this.card = card;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
