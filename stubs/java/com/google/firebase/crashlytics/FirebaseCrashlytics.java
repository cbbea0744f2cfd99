package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase's FirebaseCrashlytics. There is no crash reporting backend here: log lines
 * and recorded exceptions go to logcat (tag "FirebaseCrashlytics") only.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }

    /** Keys are attached to crash reports; there are none here. */
    public void setCustomKey(String key, String value) {
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
