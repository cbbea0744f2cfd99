package mx.com.ia.cinepolis.core.models.api.responses.purchases.zip;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Kueski checkout of an order: the payment page and the data needed to refund it.
 */
public class KueskiResponse extends BaseBean {

    private String url;

    /**
     * Address the payment page goes to when it ends.
     */
    @SerializedName("redirect_url")
    private String redirectUrl;

    @SerializedName("order_id")
    private String orderId;

    private String reference;

    public String getUrl() {
        return url;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReference() {
        return reference;
    }
}
