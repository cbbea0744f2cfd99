/*
 * Builds one JSON object per event and stamps it with the event name, the current time, and the
 * last set place url and location. It then appends the object to an in-memory list and writes it
 * to the debug log. The setters only change what later events are stamped with; nothing already
 * logged is rewritten. Each log* method builds its own fields first, then goes through the shared
 * log step.
 */
package com.galririo.trailervotesdk.core;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's own event log: every event with its time, the place page the user is on and the last
 * known location. Kept in memory for the session and written to the log.
 */
public class EventTracker {

    private static final String TAG = "GalriRioEvents";

    /**
     * Grows for the tracker's lifetime; nothing in this class removes entries.
     */
    private final List<JSONObject> events = new ArrayList<>();
    /**
     * Null until set; while it is null, events carry no "place" field.
     */
    private String placeUrl;
    /**
     * Null until set; while it is null, events carry no latitude or longitude.
     */
    private Location location;

    public EventTracker(Context context) {
    }

    public void start() {
        log("session_started", new JSONObject());
    }

    public void setPlaceUrl(String placeUrl) {
        this.placeUrl = placeUrl;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void logShowtimesPageShown(String showtimesPageUrl, String apiKey) {
        log("showtimes_page_shown", fields("url", showtimesPageUrl, "api_key", apiKey));
    }

    public void logTicketPurchased(String apiKey, String ticketReference, long dateTime, int ticketCount, double totalPrice) {
        JSONObject data = fields("api_key", apiKey, "ticket_reference", ticketReference);
        try {
            // The numeric fields are added after the string pairs because fields() only accepts
            // strings.
            data.put("date_time", dateTime);
            data.put("ticket_count", ticketCount);
            data.put("total_price", totalPrice);
        } catch (JSONException ignored) {
            // Numbers always fit in a JSONObject.
        }
        log("ticket_purchased", data);
    }

    public void logNotificationOpened(String campaignUrl) {
        log("notification_opened", fields("campaign_url", campaignUrl));
    }

    public void logRecognitionOpened() {
        log("recognition_opened", new JSONObject());
    }

    public void logVideoOpened(String playerUrl, String title) {
        log("video_opened", fields("player", playerUrl, "title", title));
    }

    public void logVote(String matchId, String vote) {
        log("vote", fields("match", matchId, "value", vote));
    }

    /**
     * Reads its arguments as key, value, key, value. An odd trailing key is dropped by the i + 1 <
     * length test, so three arguments give one field. A null value makes JSONObject.put remove the
     * key, so that field is simply absent.
     */
    private static JSONObject fields(String... keyValues) {
        JSONObject data = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            try {
                data.put(keyValues[i], keyValues[i + 1]);
            } catch (JSONException ignored) {
                // Keys are never null here.
            }
        }
        return data;
    }

    /**
     * Synchronized so that concurrent calls don't corrupt the ArrayList. The stamps are written
     * into the caller's object, so "event" and "time" overwrite any key of the same name the
     * caller supplied.
     */
    private synchronized void log(String name, JSONObject data) {
        try {
            data.put("event", name);
            data.put("time", System.currentTimeMillis());
            if (placeUrl != null) {
                data.put("place", placeUrl);
            }
            if (location != null) {
                data.put("latitude", location.getLatitude());
                data.put("longitude", location.getLongitude());
            }
        } catch (JSONException ignored) {
            // Keys are never null here.
        }
        events.add(data);
        Log.d(TAG, data.toString());
    }
}
