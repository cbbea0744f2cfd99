package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' PayClient (Google Wallet passes). Without Google Play services the
 * Pay API is unavailable: the availability check fails, and no pass is saved.
 */
public class PayClient {

    PayClient() {
    }

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forException(new IllegalStateException("Pay API unavailable: Google Play services are missing"));
    }

    /** Saving a pass needs the Pay API, which is unavailable here: nothing is saved or started. */
    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
    }
}
