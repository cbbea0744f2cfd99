/*
 * Body that starts a PayPal payment for food, holding country, session, total, order type, the
 * list of Producto items, AppDynamics data and an additional payment method. Callers fill it
 * through setters, and Gson writes each field under its annotated key or its own name. It shares
 * the simple name PayPalRequest with the ticket request in the paypal package, so code that uses
 * both must refer to one of them by its full name.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases.paypalfoods;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.AppDynamics;
import mx.com.ia.cinepolis.core.models.Producto;
import mx.com.ia.cinepolis.core.models.api.requests.purchases.AdditionalPaymentMethod;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Start of a PayPal payment of foods: the order, its total and its items.
 */
public class PayPalRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("session_id")
    private String sessionID;

    /**
     * A primitive float, so it defaults to 0 and is always written. It can hold fractions such as
     * 125.5, while each Producto price is an int.
     */
    private float amount;

    @SerializedName("order_type")
    private String orderType;

    /**
     * The list is kept by reference, so changes made to it after setProductos still reach the
     * serialized body.
     */
    @SerializedName("items")
    private List<Producto> productos;

    @SerializedName("app_dynamics")
    private AppDynamics appDynamics;

    /**
     * Stays null unless set, and Gson's default settings then leave additional_payment_method out
     * of the JSON.
     */
    @SerializedName("additional_payment_method")
    private AdditionalPaymentMethod additionalPaymentMethod;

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

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public AppDynamics getAppDynamics() {
        return appDynamics;
    }

    public void setAppDynamics(AppDynamics appDynamics) {
        this.appDynamics = appDynamics;
    }

    public AdditionalPaymentMethod getAdditionalPaymentMethod() {
        return additionalPaymentMethod;
    }

    public void setAdditionalPaymentMethod(AdditionalPaymentMethod additionalPaymentMethod) {
        this.additionalPaymentMethod = additionalPaymentMethod;
    }


    /**
     * An item of the order: name, description, unit price and quantity.
     */
    public static class Producto extends BaseBean {

        /**
         * The field product goes out under the key name, so the JSON never contains a product key.
         */
        @SerializedName("name")
        private String product;

        /**
         * description, price and quantity carry no annotation and use their field names as keys.
         * Both numbers are primitive ints that default to 0 and are always written.
         */
        private String description;

        private int price;

        private int quantity;

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
