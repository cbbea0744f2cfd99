package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' Tracker: keeps the values set on it (screen name, currency...);
 * send drops the hit, as there is no Google Play services to deliver it.
 */
public class Tracker {

    private final Map<String, String> values = new HashMap<>();

    Tracker() {
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> params) {
    }
}
