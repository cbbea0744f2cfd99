/*
 * Every field has a setter as well as a getter, so the object can be filled by the app and not
 * only by Gson. Gson reads card_type and show_master_card_animation from snake_case keys and the
 * rest by field name. Both booleans read as false when their keys are absent.
 */
package mx.com.ia.cinepolis.core.models.api.responses.purchases.spreedly;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A card tokenized by Spreedly for a purchase.
 */
public class SpreedlyResponse extends BaseBean {

    private String token;

    private String number;

    private String email;

    @SerializedName("card_type")
    private String cardType;

    /**
     * Whether the card stays in the wallet after the purchase.
     */
    private boolean retain;

    /**
     * Only stored and exposed here. Whatever shows the animation reads it through
     * isShowMasterCardAnimation.
     */
    @SerializedName("show_master_card_animation")
    private boolean showMasterCardAnimation;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean isRetain() {
        return retain;
    }

    public void setRetain(boolean retain) {
        this.retain = retain;
    }

    public boolean isShowMasterCardAnimation() {
        return showMasterCardAnimation;
    }

    public void setShowMasterCardAnimation(boolean showMasterCardAnimation) {
        this.showMasterCardAnimation = showMasterCardAnimation;
    }
}
