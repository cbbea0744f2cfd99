package mx.com.ia.cinepolis.core.models.api.requests.purchases.kueski;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Body of the Kueski refund: the order and the payment reference Kueski gave.
 */
public class RefoundKueskiRequest extends BaseBean {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("reference")
    private String reference;

    public RefoundKueskiRequest(String orderId, String reference) {
        this.orderId = orderId;
        this.reference = reference;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReference() {
        return reference;
    }
}
