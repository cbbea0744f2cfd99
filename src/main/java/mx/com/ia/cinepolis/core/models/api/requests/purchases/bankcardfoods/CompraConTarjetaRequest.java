/*
 * Carries the body of a bank-card purchase request: callers fill the fields through setters and
 * Gson serializes them, mapping most of them to snake_case keys. It groups the session and
 * country, billing address, loyalty card, card data, order type, device fingerprint, cinema,
 * device details and AppDynamics data in one object. Nothing here enforces an order of calls or
 * checks any value.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcardfoods;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.BillToNew;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.bankcard.TarjetaCredito;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.models.compra.Device;

public class CompraConTarjetaRequest extends BaseBean {

    @SerializedName("country_code")
    protected String countryCode;

    @SerializedName("session_id")
    protected String sessionID;

    /*Billing Address*/
    @SerializedName("bill_to")
    protected BillToNew billTo;

    /*Loyalty Card*/
    @SerializedName("loyalty_card")
    protected String tcc;

    /*Credit Card*/
    protected TarjetaCredito card;

    @SerializedName("order_type")
    protected String orderType;

    @SerializedName("fingerprint_id")
    protected String cyberSourceFingerprint;

    protected Cinema cinema;

    /**
     * appDynamics is private while the other fields are protected, so subclasses reach it only
     * through its getter and setter.
     */
    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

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

    /**
     * Returns the loyalty card value, which Gson sends under the loyalty_card key rather than tcc.
     */
    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    /**
     * card, cinema and device carry no SerializedName, so Gson writes them under their field names
     * as they stand.
     */
    public void setCard(TarjetaCredito card) {
        this.card = card;
    }

    public TarjetaCredito getCard() {
        return this.card;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCyberSourceFingerprint() {
        return cyberSourceFingerprint;
    }

    public void setCyberSourceFingerprint(String cyberSourceFingerprint) {
        this.cyberSourceFingerprint = cyberSourceFingerprint;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Created at construction even though it is declared after the methods, so getDevice returns a
     * usable Device unless setDevice is passed null.
     */
    protected Device device = new Device();

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }
}
