/*
 * Asks the API's location resource for a latitude and longitude, turns them into an android
 * Location and hands it to the caller's callback on the main thread. A failed request or an
 * incomplete answer gives null.
 */
package com.galririo.trailervotesdk.core.repository;

import android.location.Location;
import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;

import org.json.JSONObject;

/**
 * The user's approximate location as the API sees it:
 * {"location": {"latitude": ..., "longitude": ...}}.
 */
public class LocationRepository {

    public void fetchLocation(final ResultCallback<Location> callback) {
        GalriRioSdk sdk = GalriRioSdk.instance();
        sdk.getApiClient().get(sdk.getApiClient().resolve("location"), new ResultCallback<JSONObject>() {
            @Override
            public void onResult(@Nullable JSONObject result) {
                JSONObject json = result != null ? result.optJSONObject("location") : null;
                // Both keys must be present. A value that is present but not numeric still passes
                // this check, and optDouble turns it into NaN.
                if (json == null || !json.has("latitude") || !json.has("longitude")) {
                    callback.onResult(null);
                    return;
                }
                // The provider name only labels the source of the fix; no device sensor is
                // involved.
                Location location = new Location("api");
                location.setLatitude(json.optDouble("latitude"));
                location.setLongitude(json.optDouble("longitude"));
                callback.onResult(location);
            }
        });
    }
}
