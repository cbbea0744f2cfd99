package com.galririo.trailervotesdk;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;

/**
 * After the movies open for votes were reloaded, reloads the configuration too, so both come from
 * the same moment.
 */
final class RefreshConfigTask implements ResultCallback<Boolean> {

    private final GalriRioSdk sdk;

    RefreshConfigTask(GalriRioSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onResult(@Nullable Boolean refreshed) {
        if (Boolean.TRUE.equals(refreshed)) {
            sdk.getConfigRepository().fetchConfig(new ConfigCallback());
        }
    }
}
