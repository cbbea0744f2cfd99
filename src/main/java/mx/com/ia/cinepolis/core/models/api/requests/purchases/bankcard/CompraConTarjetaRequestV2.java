/*
 * Body of a ticket purchase paid by card. The shared purchase fields (country, session, billing,
 * loyalty card, token, invoicing, order type, AppDynamics data) also appear in
 * CompraCinecashRequest, CompraClubCinepolisRequest and CompraKueskiRequest. This class adds the
 * card, the fingerprint id, the token_auth0 value and device data. Each field is set through its
 * setter, and Gson writes it under the annotated key.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.BillToNew;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.Invoicing;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.Device;

/**
 * Ticket purchase paid with a bank card, with the session token of the user and the device.
 */
public class CompraConTarjetaRequestV2 extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("session_id")
    private String sessionID;

    @SerializedName("bill_to")
    private BillToNew billTo;

    /**
     * Named tcc in Java but sent as loyalty_card.
     */
    @SerializedName("loyalty_card")
    private String tcc;

    /**
     * Sent as token, separate from token_auth0 below. The two have their own setters, and neither
     * is derived from the other.
     */
    private String token;

    private Invoicing invoicing;

    @SerializedName("order_type")
    private String orderType;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    /**
     * Gson writes the card's fields as a nested object; TarjetaCredito.toString is not used for
     * this.
     */
    private TarjetaCredito card;

    @SerializedName("fingerprint_id")
    private String cyberSourceFingerprint;

    @SerializedName("token_auth0")
    private String tokenAuth0;

    /**
     * Created here, unlike in CompraClubCinepolisRequest, so the device is non-null unless
     * setDevice(null) is called. Callers can therefore fill it through getDevice without setting
     * it first.
     */
    private Device device = new Device();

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

    public String getTokenAuth0() {
        return tokenAuth0;
    }

    public void setTokenAuth0(String tokenAuth0) {
        this.tokenAuth0 = tokenAuth0;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
