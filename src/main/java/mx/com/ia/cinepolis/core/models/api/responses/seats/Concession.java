package mx.com.ia.cinepolis.core.models.api.responses.seats;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A food item included with the tickets.
 */
public class Concession extends BaseBean {

    private String name;

    private int quantity;

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }
}
