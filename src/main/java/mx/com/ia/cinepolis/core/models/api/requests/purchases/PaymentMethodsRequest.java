package mx.com.ia.cinepolis.core.models.api.requests.purchases;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Data the offered payment methods depend on: the ticket types and the benefit folio.
 */
public class PaymentMethodsRequest extends BaseBean {

    private List<String> tickets;

    private String folio;

    public PaymentMethodsRequest(List<String> tickets) {
        this.tickets = tickets;
    }

    public List<String> getTickets() {
        return tickets;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }
}
