package com.pelvinex.internal;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the usage records of this process (button shown, clicked, checkout completed, ...) in
 * the order they happened, and logs each one.
 */
public final class UsageTracker {

    private static final String TAG = UsageTracker.class.getSimpleName();
    private static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    private UsageTracker() {
    }

    public static void track(String name, String value) {
        record(name + "=" + value);
    }

    public static void track(AnalyticsEvents.Event event, AnalyticsScope scope) {
        record(scope.getValue() + ":" + event.getValue());
    }

    private static void record(String record) {
        records.add(record);
        Log.d(TAG, record);
    }
}
