package mx.com.ia.cinepolis.core.models.api.responses.benefits;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A benefit (folio or card promotion) that can be redeemed in the purchase of tickets.
 */
public class FoliosRedemptionResponse extends BaseBean {

    private String code;

    private String name;

    private String description;

    @SerializedName("is_card")
    private boolean card;

    @SerializedName("use_pin")
    private boolean usePin;

    private Images images;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCard() {
        return card;
    }

    public boolean isUsePin() {
        return usePin;
    }

    public Images getImages() {
        return images;
    }


    /**
     * Image of the card or benefit.
     */
    public static class Images extends BaseBean {

        private String reference;

        /**
         * Image shown once the benefit has been added to the purchase.
         */
        private String added;

        public String getReference() {
            return reference;
        }

        public String getAdded() {
            return added;
        }
    }
}
