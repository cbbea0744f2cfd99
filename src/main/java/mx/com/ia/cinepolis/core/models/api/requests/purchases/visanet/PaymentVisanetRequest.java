/*
 * Body of a purchase paid through Visanet, made of the eight shared purchase fields plus the
 * transaction token produced by Visanet's form. Callers fill it through setters before Gson
 * serializes it, using snake_case keys from the annotations or plain field names for token and
 * invoicing. It mirrors CompraConTarjetaRequest except that a token string replaces the card
 * object and fingerprint.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.visanet;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.BillToNew;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.Invoicing;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Purchase paid through Visanet with the token of its form.
 */
public class PaymentVisanetRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("session_id")
    private String sessionID;

    @SerializedName("bill_to")
    private BillToNew billTo;

    /**
     * tcc goes out as loyalty_card, so only the annotation decides the wire key.
     */
    @SerializedName("loyalty_card")
    private String tcc;

    /**
     * token is separate from transactionToken. They are sent under the keys token and
     * transaction_token.
     */
    private String token;

    /**
     * No annotation, so it is nested under the key invoicing when set.
     */
    private Invoicing invoicing;

    @SerializedName("order_type")
    private String orderType;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    /**
     * The Visanet result travels only in this string, and this class does not check its format.
     */
    @SerializedName("transaction_token")
    private String transactionToken;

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

    public String getTransactionToken() {
        return transactionToken;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }
}
