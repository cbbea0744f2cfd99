/*
 * Gson-mapped body that opens a Kueski payment, holding country, session, total amount, order
 * type, AppDynamics data and the list of items. Callers fill it through setters before it is
 * serialized. Annotated fields take snake_case keys, while amount, having no annotation, goes out
 * under its field name. KueskiItemsRequest extends ItemProductoRequest, so its objects can be
 * placed in the items list.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.paymentswebviewbase.ItemProductoRequest;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Start of a Kueski payment: the order total (cents) and its items.
 */
public class KueskiRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("session_id")
    private String sessionID;

    /**
     * Boxed Integer, so it stays null until a setter runs, and with Gson's default settings a null
     * field is left out of the JSON.
     */
    private Integer amount;

    @SerializedName("items")
    private List<ItemProductoRequest> productos;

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

    public List<ItemProductoRequest> getProductos() {
        return productos;
    }

    /**
     * Stores the caller's list by reference, so entries added to that list after this call still
     * end up in the serialized body.
     */
    public void setProductos(List<ItemProductoRequest> productos) {
        this.productos = productos;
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

    /**
     * Primitive overload of setAmount: an int argument selects this one and is autoboxed into the
     * same field, while an Integer argument selects the other, which also accepts null.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }
}
