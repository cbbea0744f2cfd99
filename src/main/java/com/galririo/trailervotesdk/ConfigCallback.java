package com.galririo.trailervotesdk;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.core.repository.ConfigRepository;

/**
 * Takes the place page of a fetched configuration into the event tracker.
 */
final class ConfigCallback implements ResultCallback<ConfigRepository.Config> {

    @Override
    public void onResult(@Nullable ConfigRepository.Config config) {
        if (config != null && config.getPlaceUrl() != null) {
            GalriRioSdk.instance().setPlaceUrl(config.getPlaceUrl());
        }
    }
}
