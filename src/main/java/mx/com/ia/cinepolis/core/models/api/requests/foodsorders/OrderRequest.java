/*
 * Builds the body of a food order request: session id, country code, delivery data, product list,
 * order type and app version, each under its API key name. The delivery is stored as a
 * DeliveryRequest made from a Delivery. Every field stays null until its setter runs.
 */
package mx.com.ia.cinepolis.core.models.api.requests.foodsorders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class OrderRequest extends BaseBean {

    @SerializedName("session_id")
    private String sessionID;
    @SerializedName("country_code")
    private String countryCode;
    private DeliveryRequest delivery;
    /**
     * The list passed to setProducts is stored itself, so later changes to it show up here.
     */
    private List<ProductToBuy> products;
    @SerializedName("order_type")
    private String orderType;
    @SerializedName("app_version")
    private String appVersion;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public DeliveryRequest getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        // A null Delivery yields an empty DeliveryRequest with empty strings and check-in false.
        // After this call, getDelivery never returns null.
        this.delivery = delivery != null ? new DeliveryRequest(delivery): new DeliveryRequest();
    }

    public List<ProductToBuy> getProducts() {
        return products;
    }

    public void setProducts(List<ProductToBuy> products) {
        this.products = products;
    }

    public String getOrderType() {
        // A null order type is returned as an empty string. The field itself keeps null.
        return orderType == null ? "" : orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
