/*
 * Holds the values a device registration carries. Token, loyalty, cinepolis_id and platform are
 * fixed at construction, while cinema_id and city_id stay null until their setters run. The field
 * names use underscores; the cinema and city accessors do not.
 */
package com.ia.cinepolis.android.smartphone.gcm.api.models;

public class Device {
    private String token;
    private String loyalty;
    private String cinepolis_id;
    private String platform;
    private String cinema_id;
    private String city_id;

    /**
     * Only the first four values are taken here, so getCinemaId and getCityId return null unless
     * setCinemaId or setCityId is called afterwards.
     */
    public Device(String token, String loyalty, String cinepolis_id, String platform) {
        this.token = token;
        this.loyalty = loyalty;
        this.cinepolis_id = cinepolis_id;
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public String getLoyalty() {
        return loyalty;
    }

    public String getCinepolis_id() {
        return cinepolis_id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getCinemaId() {
        return cinema_id;
    }

    public void setCinemaId(String id) {
        this.cinema_id = id;
    }

    public String getCityId() {
        return city_id;
    }

    public void setCityId(String id) {
        this.city_id = id;
    }
}
