package com.galririo.trailervotesdk;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;

/**
 * Keeps the time of the last successful reload of the user's votes.
 */
final class VoteRefreshTask implements ResultCallback<Boolean> {

    private final GalriRioSdk sdk;

    VoteRefreshTask(GalriRioSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onResult(@Nullable Boolean refreshed) {
        if (Boolean.TRUE.equals(refreshed)) {
            sdk.getLocalStorage().setLastRefreshMillis(System.currentTimeMillis());
        }
    }
}
