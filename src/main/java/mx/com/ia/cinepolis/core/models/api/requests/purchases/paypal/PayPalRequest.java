/*
 * Body that starts a PayPal payment for tickets, holding country, session, amount, order type and
 * AppDynamics data that callers set before Gson serializes it. Unlike the PayPalRequest in
 * paypalfoods, it sends no item list and keeps the amount as a nullable Integer.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.paypal;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Start of a PayPal payment of tickets: the order and its total (cents).
 */
public class PayPalRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("session_id")
    private String sessionID;

    /**
     * Without an annotation the key is amount. As a boxed Integer it stays null until setAmount
     * runs, and Gson's default settings drop null fields.
     */
    private Integer amount;

    @SerializedName("order_type")
    private String orderType;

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

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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
}
