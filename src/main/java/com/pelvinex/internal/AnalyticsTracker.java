package com.pelvinex.internal;

import android.util.Log;

import com.pelvinex.checkout.utils.AnalyticsEventFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects analytics events in batches. Events tracked before the first start() or reset() are
 * dropped; reset() starts a new, empty batch.
 */
public final class AnalyticsTracker {

    private static final String TAG = AnalyticsTracker.class.getSimpleName();
    private static final List<AnalyticsEventFactory.AnalyticsEvent> batch = new ArrayList<>();
    private static boolean started;

    private AnalyticsTracker() {
    }

    public static synchronized void start() {
        started = true;
    }

    public static synchronized void reset() {
        batch.clear();
        started = true;
    }

    public static synchronized void track(AnalyticsEventFactory.AnalyticsEvent event) {
        if (!started || event == null) {
            return;
        }
        batch.add(event);
        Log.d(TAG, event.toString());
    }
}
