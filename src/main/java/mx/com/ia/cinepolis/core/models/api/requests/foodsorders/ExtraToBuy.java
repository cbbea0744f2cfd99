/*
 * Builds one line of a food order's extras from an ExtraAlimentos, starting at quantity one.
 * setQuantity can then change the quantity, while the id and price stay as copied in the
 * constructor.
 */
package mx.com.ia.cinepolis.core.models.api.requests.foodsorders;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.ExtraAlimentos;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * An extra of a product of a food order: its id, quantity and unit price (cents).
 */
public class ExtraToBuy extends BaseBean {

    @SerializedName("extra_id")
    private int extraID;

    private int quantity;

    private int price;

    public ExtraToBuy(ExtraAlimentos extra) {
        this.extraID = extra.getId();
        this.quantity = 1;
        // intValue drops any fraction, so a price of 25.9 becomes 25. A null extra or a null price
        // throws NullPointerException here.
        this.price = extra.getPrecio().intValue();
    }

    public int getExtraID() {
        return extraID;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPrice() {
        return price;
    }
}
