/*
 * Holds the answer to creating a food order. Gson fills the four fields from the snake_case keys
 * in the annotations, and callers only read them through getters.
 */
package mx.com.ia.cinepolis.core.models.api.responses.foodsorders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A food order created: its session, total (cents) and the ways it can be delivered.
 */
public class OrderResponse extends BaseBean {

    @SerializedName("session_id")
    private String sessionID;

    @SerializedName("showtime_vista_id")
    private String showtimeVistaId;

    private double total;

    /**
     * A list of plain strings. When the key is absent it stays null rather than empty, and the
     * getter returns this stored list itself.
     */
    @SerializedName("delivery_types")
    private List<String> deliveryTypes;

    public String getSessionID() {
        return sessionID;
    }

    public String getShowtimeVistaId() {
        return showtimeVistaId;
    }

    public double getTotal() {
        return total;
    }

    public List<String> getDeliveryTypes() {
        return deliveryTypes;
    }
}
