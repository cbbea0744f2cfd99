/*
 * Holds two fixed strings and hands them out unchanged through static getters.
 */
package com.ia.cinepolis.android.smartphone.utils;

/**
 * OAuth consumer credentials of the app's Twitter client.
 */
public class ConsumeKey {

    private static final String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private static final String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

    /**
     * Callers read the Twitter credentials only through these two methods.
     */
    public static String getTwitter_consumer_key() {
        return TWITTER_CONSUMER_KEY;
    }

    public static String getTwitter_consumer_secret() {
        return TWITTER_CONSUMER_SECRET;
    }
}
