/*
 * Holds one catalogue entry as Gson reads it. Every field is read-only except priceToShow, whose
 * setter lets the value parsed from "price_to_show" be replaced afterwards. The nested Metas
 * object comes from the "metas" key and stays null when that key is absent.
 */
package mx.com.ia.cinepolis.core.models.api.responses.klic;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * A movie of the streaming partner's catalogue.
 */
public class MovieKlic extends BaseBean {

    private String id;

    private String title;

    private String image;

    @SerializedName("lower_price")
    private String lowerPrice;

    private Metas metas;

    @SerializedName("price_to_show")
    private String priceToShow;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLowerPrice() {
        return lowerPrice;
    }

    public Metas getMetas() {
        return metas;
    }

    public String getPriceToShow() {
        return priceToShow;
    }

    /**
     * The only setter here, so priceToShow can change after parsing while lowerPrice keeps the
     * parsed value.
     */
    public void setPriceToShow(String priceToShow) {
        this.priceToShow = priceToShow;
    }


    /**
     * Address data of the movie in the partner's site.
     */
    public static class Metas extends BaseBean {

        private String slug;

        public String getSlug() {
            return slug;
        }
    }
}
