package mx.com.ia.cinepolis.core.models.api.responses.purchases.paypal;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Address of the PayPal approval page of an order.
 */
public class PayPalResponse extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
