package mx.com.ia.cinepolis.core.models.api.responses.coffeetree;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Ways a food order can be delivered in a cinema.
 */
public class OrderTypeResponse extends BaseBean {

    public Data data;


    /**
     * Order type data.
     */
    public static class Data extends BaseBean {

        @SerializedName("validate_order_type")
        public String validateOrderType;
    }
}
