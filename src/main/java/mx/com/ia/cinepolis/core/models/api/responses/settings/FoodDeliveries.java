/*
 * Holds food-delivery settings that Gson binds from JSON: two integer limits, several message and
 * image strings, and a list of delivery type strings, each exposed through a plain getter and
 * setter with no validation or conversion.
 */
package mx.com.ia.cinepolis.core.models.api.responses.settings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class FoodDeliveries extends BaseBean{

    /**
     * limitAfter and limitBefore stay 0 when their keys are absent, which looks the same as a zero
     * sent by the server.
     */
    @SerializedName("limit_after")
    public int limitAfter;
    @SerializedName("limit_before")
    public int limitBefore;
    @SerializedName("message_advance_purchase")
    public String messageAdvancePurchase;
    @SerializedName("message_session_started")
    public String messageSessionStarted;
    /**
     * image has no annotation, so it binds to the JSON key image by field name; urlImage below
     * reads a separate key, url_image.
     */
    public String image;
    /**
     * The field is spelled deliveyTypes while the JSON key is delivery_types; renaming the field
     * keeps the binding as long as the annotation still reads delivery_types.
     */
    @SerializedName("delivery_types")
    public List<String> deliveyTypes;
    @SerializedName("url_image")
    public String urlImage;
    @SerializedName("message_title")
    public String messageTitle;

    public int getLimitAfter() {
        return limitAfter;
    }

    public void setLimitAfter(int limitAfter) {
        this.limitAfter = limitAfter;
    }

    public int getLimitBefore() {
        return limitBefore;
    }

    public void setLimitBefore(int limitBefore) {
        this.limitBefore = limitBefore;
    }

    public String getMessageAdvancePurchase() {
        return messageAdvancePurchase;
    }

    public void setMessageAdvancePurchase(String messageAdvancePurchase) {
        this.messageAdvancePurchase = messageAdvancePurchase;
    }

    public String getMessageSessionStarted() {
        return messageSessionStarted;
    }

    public void setMessageSessionStarted(String messageSessionStarted) {
        this.messageSessionStarted = messageSessionStarted;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getDeliveyTypes() {
        return deliveyTypes;
    }

    public void setDeliveyTypes(List<String> deliveyTypes) {
        this.deliveyTypes = deliveyTypes;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
}
