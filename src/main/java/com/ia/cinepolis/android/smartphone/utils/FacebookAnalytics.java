/*
 * Static wrappers that build a new AppEventsLogger on every call and do nothing when the context
 * is null. Callers supply the event names, such as the purchase-failed constant.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * App events sent to Facebook analytics.
 */
public class FacebookAnalytics {

    public static final String EVENT_PURCHASE_FAILED = "fb_mobile_purchase_failed";

    public FacebookAnalytics() {
    }

    public static void addEvent(Context context, String eventName) {
        if (context == null) {
            return;
        }
        AppEventsLogger.newLogger(context).logEvent(eventName);
    }

    /**
     * The amount and currency are passed to the logger unchanged.
     */
    public static void logPurchase(Context context, BigDecimal amount, Currency currency) {
        if (context == null) {
            return;
        }
        AppEventsLogger.newLogger(context).logPurchase(amount, currency);
    }
}
