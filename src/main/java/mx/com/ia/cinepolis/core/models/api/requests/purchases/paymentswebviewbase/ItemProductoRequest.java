package mx.com.ia.cinepolis.core.models.api.requests.purchases.paymentswebviewbase;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * An item of an order paid in a web view (name, unit price in cents, quantity, sku).
 */
public class ItemProductoRequest extends BaseBean {

    private String name;

    private int price;

    private int quantity;

    private String sku;

    public ItemProductoRequest(String name, int price, int quantity, String sku) {
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }
}
