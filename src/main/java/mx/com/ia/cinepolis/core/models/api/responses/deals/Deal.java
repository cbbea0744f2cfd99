package mx.com.ia.cinepolis.core.models.api.responses.deals;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A promotion of a food product: how many units it takes and the discount.
 */
public class Deal extends BaseBean {

    private int min;

    private int max;

    private String description;

    @SerializedName("strike_price")
    private Integer strikePrice;

    /**
     * "Percent" or "Price".
     */
    private String type;

    @SerializedName("type_value")
    private String typeValue;

    @SerializedName("warning_message")
    private String warningMessage;

    /**
     * Id of the product the deal is sold as (an integer as text).
     */
    @SerializedName("product_deal")
    private String productDeal;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getDescription() {
        return description;
    }

    public Integer getStrikePrice() {
        return strikePrice;
    }

    public String getType() {
        return type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public String getProductDeal() {
        return productDeal;
    }
}
