/*
 * Holds two time zone names of a city, a general one and one for food, read from snake case JSON
 * keys; both are text and have no setters.
 */
package mx.com.ia.cinepolis.core.models.api.responses.cities;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Settings of a city.
 */
public class CitySettings extends BaseBean {

    @SerializedName("time_zone")
    private String timeZone;

    @SerializedName("foods_time_zone")
    private String foodsTimeZone;

    public String getTimeZone() {
        return timeZone;
    }

    public String getFoodsTimeZone() {
        return foodsTimeZone;
    }
}
