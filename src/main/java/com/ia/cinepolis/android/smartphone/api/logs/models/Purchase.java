/*
 * Gson model written as JSON with the snake_case keys of its annotations. It has only setters: the
 * caller fills it and sends it, and nothing here reads it back. The nested TicketTypes holds how
 * many tickets of each type went into the order. By Gson's default, fields never set are left out
 * of the JSON while null, but the int fields are always written, as 0 when unset.
 */
package com.ia.cinepolis.android.smartphone.api.logs.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Purchase record sent to the logging API after a completed booking.
 */
public class Purchase {

    /**
     * The seat list is stored as given, so later changes to the caller's list show up in what is
     * sent.
     */
    @SerializedName("seats")
    private List<String> seats;

    /**
     * One entry per ticket type bought, each with its name and quantity.
     */
    @SerializedName("ticket_types")
    private List<TicketTypes> ticketTypes;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_email")
    private String userEmail;

    /**
     * The JSON key comes only from the annotation, so the field and its setter can be renamed
     * without changing what is sent.
     */
    @SerializedName("payment_method")
    private String paymentMetod;

    @SerializedName("tcc")
    private String tcc;

    @SerializedName("cinema_name")
    private String cinemaName;

    @SerializedName("cinema_vista_id")
    private String cinemaVistaId;

    @SerializedName("movie_name")
    private String movieName;

    @SerializedName("movie_vista_id")
    private String movieVistaId;

    @SerializedName("showtime")
    private String showtime;

    /**
     * The int fields have no unset state: one that is never set goes out as 0, the same as a real
     * zero.
     */
    @SerializedName("ticket_number")
    private int ticketNumber;

    @SerializedName("total")
    private int total;

    @SerializedName("campaign")
    private String campaign;

    @SerializedName("topic")
    private String topic;

    @SerializedName("notification_time_elapsed")
    private int notificationTimeElapsed;

    @SerializedName("platform")
    private String platform;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("voucher")
    private String voucher;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("device_id")
    private String deviceId;

    /**
     * Setters store the values as given, with no checks; an empty list is sent as [] and a null
     * one is left out.
     */
    public void setSeats(List<String> seats) {
        this.seats = seats;
    }

    public void setTicketTypes(List<TicketTypes> ticketTypes) {
        this.ticketTypes = ticketTypes;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setPaymentMetod(String paymentMetod) {
        this.paymentMetod = paymentMetod;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public void setCinemaVistaId(String cinemaVistaId) {
        this.cinemaVistaId = cinemaVistaId;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public void setMovieVistaId(String movieVistaId) {
        this.movieVistaId = movieVistaId;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public void setTicketNumber(int ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setNotificationTimeElapsed(int notificationTimeElapsed) {
        this.notificationTimeElapsed = notificationTimeElapsed;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Quantity bought of one ticket type.
     */
    public static class TicketTypes {

        /**
         * A TicketTypes entry is written as an object with "name" and "quantity"; an unset
         * quantity is sent as 0.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("quantity")
        private int quantity;

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
