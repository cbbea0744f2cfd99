package mx.com.ia.cinepolis.core.models.api.responses.tickets;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A product that comes with a ticket type (for example a combo).
 */
public class ProductsTicket extends BaseBean {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
