package mx.com.ia.cinepolis.core.models.api.responses.deals;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Promotions of the food products of a cinema.
 */
public class DealsResponse extends BaseBean {

    private List<Deal> deals;

    public List<Deal> getDeals() {
        return deals;
    }
}
