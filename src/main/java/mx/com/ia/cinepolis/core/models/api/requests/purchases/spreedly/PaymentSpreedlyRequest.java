/*
 * Body of a purchase paid with a card already tokenized by Spreedly. Besides the eight shared
 * purchase fields (session, country, billing, loyalty card, token, invoicing, order type,
 * AppDynamics), it carries the payment method token, card type, retain flag, CVV, payment
 * provider, fingerprint id, wallet id and device data. Callers fill it with setters, and Gson
 * writes it as JSON using the annotated snake_case keys or the plain field names. The card travels
 * as the payment_method_token string rather than as a card object like the one
 * CompraConTarjetaRequest sends.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.spreedly;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.BillToNew;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.Invoicing;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.Device;

/**
 * Purchase paid with a card tokenized by Spreedly.
 */
public class PaymentSpreedlyRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("session_id")
    private String sessionID;

    @SerializedName("bill_to")
    private BillToNew billTo;

    /**
     * tcc is written under loyalty_card, the same key the other purchase requests use.
     */
    @SerializedName("loyalty_card")
    private String tcc;

    /**
     * token is distinct from paymentMethodToken, and they go out under the keys token and
     * payment_method_token. Mixing them up sends the card token in the wrong slot.
     */
    private String token;

    private Invoicing invoicing;

    @SerializedName("order_type")
    private String orderType;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    @SerializedName("payment_method_token")
    private String paymentMethodToken;

    @SerializedName("card_type")
    private String cardType;

    /**
     * Primitive boolean, so it defaults to false and is always written under retain. Gson reads
     * the field directly, so the unusual getter name getRetain does not affect the JSON.
     */
    private boolean retain;

    /**
     * No annotation, so it is written under the key cvv whenever it is set.
     */
    private String cvv;

    @SerializedName("payment_provider")
    private String paymentProvider;

    /**
     * The field name cyberSourceFingerprint differs from its key fingerprint_id, the same key
     * CompraConTarjetaRequest uses for its fingerprint.
     */
    @SerializedName("fingerprint_id")
    private String cyberSourceFingerprint;

    /**
     * Written as wallet_id alongside the payment method token. This class does not check that both
     * are present.
     */
    @SerializedName("wallet_id")
    private String walletID;

    /**
     * Device has no annotation, so it is nested under the key device when set.
     */
    private Device device;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public BillToNew getBillTo() {
        return billTo;
    }

    public void setBillTo(BillToNew billTo) {
        this.billTo = billTo;
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Invoicing getInvoicing() {
        return invoicing;
    }

    public void setInvoicing(Invoicing invoicing) {
        this.invoicing = invoicing;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }

    public String getPaymentMethodToken() {
        return paymentMethodToken;
    }

    public void setPaymentMethodToken(String paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean getRetain() {
        return retain;
    }

    public void setRetain(boolean retain) {
        this.retain = retain;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public String getCyberSourceFingerprint() {
        return cyberSourceFingerprint;
    }

    public void setCyberSourceFingerprint(String cyberSourceFingerprint) {
        this.cyberSourceFingerprint = cyberSourceFingerprint;
    }

    public String getWalletID() {
        return walletID;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
