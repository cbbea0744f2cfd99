package mx.com.ia.cinepolis.core.models.api.responses.coffeetree;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Food sale data of a cinema.
 */
public class CinemaDataResponse extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }


    /**
     * Food sale data.
     */
    public static class Data extends BaseBean {

        @SerializedName("cinema_id")
        private String cinemaId;

        @SerializedName("food_sales_enabled")
        private boolean foodSalesEnabled;

        public String getCinemaId() {
            return cinemaId;
        }

        public boolean isFoodSalesEnabled() {
            return foodSalesEnabled;
        }
    }
}
