/*
 * Stores two timestamps in a private preferences file, with each setter writing one long under its
 * own key. apply() saves asynchronously, so a setter returns before its value reaches disk.
 */
package com.galririo.trailervotesdk.core.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's small persistent values, kept in their own preferences file.
 */
public class LocalStorage {

    private static final String KEY_LAST_PURCHASE = "last_purchase_millis";
    private static final String KEY_LAST_REFRESH = "last_refresh_millis";

    private final SharedPreferences preferences;

    public LocalStorage(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences("GalriRioStorage", Context.MODE_PRIVATE);
    }

    public void setLastPurchaseMillis(long millis) {
        preferences.edit().putLong(KEY_LAST_PURCHASE, millis).apply();
    }

    public void setLastRefreshMillis(long millis) {
        preferences.edit().putLong(KEY_LAST_REFRESH, millis).apply();
    }
}
