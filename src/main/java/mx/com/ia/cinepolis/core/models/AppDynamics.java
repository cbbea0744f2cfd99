/*
 * Mutable holder of two strings filled through setters: cinemaType is read and written under the
 * JSON key "cinema_type", and screen under its field name.
 */
package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Performance monitoring data sent with the purchase requests.
 */
public class AppDynamics extends BaseBean {

    @SerializedName("cinema_type")
    private String cinemaType;

    private String screen;

    public String getCinemaType() {
        return cinemaType;
    }

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
