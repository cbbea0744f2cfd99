package com.galririo.trailervotesdk;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;

/**
 * Keeps the time of the latest tracked purchase on the device.
 */
final class PurchaseCallback implements ResultCallback<Long> {

    @Override
    public void onResult(@Nullable Long purchaseMillis) {
        if (purchaseMillis != null) {
            GalriRioSdk.instance().getLocalStorage().setLastPurchaseMillis(purchaseMillis);
        }
    }
}
