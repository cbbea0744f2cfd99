package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Fabric Crashlytics. There is no crash reporting backend here: log(priority, tag,
 * message) writes to logcat as Crashlytics does; exceptions and keys are kept nowhere else.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg == null ? "null" : msg);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }

    public static void setString(String key, String value) {
    }
}
