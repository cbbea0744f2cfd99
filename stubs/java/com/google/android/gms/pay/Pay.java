package com.google.android.gms.pay;

import android.app.Activity;

/**
 * Stand-in for Play services' Pay: hands out the (unavailable) PayClient.
 */
public final class Pay {

    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new PayClient();
    }
}
