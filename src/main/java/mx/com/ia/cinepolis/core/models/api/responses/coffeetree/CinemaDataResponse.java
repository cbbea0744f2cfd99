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

        @SerializedName("get_id_cinema")
        private IdCinema getIdCinema;

        public String getCinemaId() {
            return cinemaId;
        }

        public boolean isFoodSalesEnabled() {
            return foodSalesEnabled;
        }

        public IdCinema getGetIdCinema() {
            return getIdCinema;
        }
    }

    /**
     * The cinema as the food system knows it: its kind of business (e.g. "NEON").
     */
    public static class IdCinema extends BaseBean {

        @SerializedName("business_type")
        private String businessType;

        public String getBusinessType() {
            return businessType;
        }
    }
}
