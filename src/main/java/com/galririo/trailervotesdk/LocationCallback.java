/*
 * Passes a location fetched by a repository to the SDK's event tracker, so later events carry its
 * latitude and longitude. A null result, meaning the fetch failed, leaves the tracker's last
 * location unchanged.
 */
package com.galririo.trailervotesdk;

import android.location.Location;
import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;

/**
 * Gives the fetched location to the event tracker.
 */
final class LocationCallback implements ResultCallback<Location> {

    @Override
    public void onResult(@Nullable Location location) {
        if (location != null) {
            GalriRioSdk.instance().getEventTracker().setLocation(location);
        }
    }
}
