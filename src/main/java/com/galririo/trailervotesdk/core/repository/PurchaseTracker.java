package com.galririo.trailervotesdk.core.repository;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.utils.net.models.CinepolisGenericDeeplink;

import org.json.JSONObject;

/**
 * Follows the host app's ticket purchases and resolves the deep links of the SDK's notifications.
 */
public class PurchaseTracker {

    private ResultCallback<Long> purchaseCallback;

    /**
     * Told the time of every purchase tracked from now on.
     */
    public void setPurchaseCallback(ResultCallback<Long> purchaseCallback) {
        this.purchaseCallback = purchaseCallback;
    }

    /**
     * Tracks a purchase made now; the purchase callback and then the given one get its time.
     */
    public void onTicketPurchased(ResultCallback<Long> loggedCallback) {
        long now = System.currentTimeMillis();
        if (purchaseCallback != null) {
            purchaseCallback.onResult(now);
        }
        if (loggedCallback != null) {
            loggedCallback.onResult(now);
        }
    }

    /**
     * Reads the deep link resource, {"cinepolis_generic_deeplink": {"action": ..., "url": ...}};
     * null when it cannot be read.
     */
    public void resolveDeepLink(String deepLinkUrl, final ResultCallback<CinepolisGenericDeeplink> callback) {
        GalriRioSdk.instance().getApiClient().get(deepLinkUrl, new ResultCallback<JSONObject>() {
            @Override
            public void onResult(@Nullable JSONObject result) {
                JSONObject json = result != null ? result.optJSONObject("cinepolis_generic_deeplink") : null;
                if (json == null) {
                    callback.onResult(null);
                    return;
                }
                CinepolisGenericDeeplink deeplink = new CinepolisGenericDeeplink();
                deeplink.setAction(json.optString("action", null));
                deeplink.setUrl(json.optString("url", null));
                callback.onResult(deeplink);
            }
        });
    }
}
