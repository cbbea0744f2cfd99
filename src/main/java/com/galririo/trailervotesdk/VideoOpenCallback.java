package com.galririo.trailervotesdk;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Logs the opening of a trailer the host app played by its address, once its vote information is
 * known.
 */
final class VideoOpenCallback implements ResultCallback<PendingMatch> {

    private final GalriRioSdk sdk;

    VideoOpenCallback(GalriRioSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onResult(@Nullable PendingMatch match) {
        if (match != null) {
            sdk.getEventTracker().logVideoOpened(match.getId(), match.getTitle());
        }
    }
}
