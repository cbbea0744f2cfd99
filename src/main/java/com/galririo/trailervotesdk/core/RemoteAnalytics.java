package com.galririo.trailervotesdk.core;

import android.util.Log;

/**
 * Copies of the SDK's events for the host's analytics account (named by its token), tagged with
 * this install's id. Written to the log under their own tag.
 */
public class RemoteAnalytics {

    private static final String TAG = "GalriRioRemote";

    private final String uuid;
    private final String token;
    private String pushToken;

    public RemoteAnalytics(String uuid, String token) {
        this.uuid = uuid;
        this.token = token;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
        send("push_token", pushToken);
    }

    public void logShowtimesPageShown(String showtimesPageUrl) {
        send("showtimes_page_shown", showtimesPageUrl);
    }

    public void logTicketPurchased(String ticketReference, int ticketCount, double totalPrice, double cinemaPlaceFee, String currencyCode) {
        send("ticket_purchased", ticketReference + " x" + ticketCount + " " + totalPrice + " " + currencyCode
                + " (fee " + cinemaPlaceFee + ")");
    }

    public void logRecognitionOpened() {
        send("recognition_opened", null);
    }

    private void send(String event, String value) {
        Log.d(TAG, uuid + " " + event + (value != null ? " " + value : "")
                + (pushToken != null ? " push=" + pushToken : ""));
    }
}
