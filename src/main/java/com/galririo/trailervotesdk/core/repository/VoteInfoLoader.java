/*
 * Shared by the showtimes, user and video repositories. It makes one GET of the given url and
 * passes the parsed answer, or null, to PendingMatch.fromJson.
 */
package com.galririo.trailervotesdk.core.repository;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;

import org.json.JSONObject;

/**
 * Reads an interactive player resource into a PendingMatch (null when there is none).
 */
final class VoteInfoLoader {

    private VoteInfoLoader() {
    }

    static void load(final String url, final ResultCallback<PendingMatch> callback) {
        GalriRioSdk.instance().getApiClient().get(url, new ResultCallback<JSONObject>() {
            @Override
            public void onResult(@Nullable JSONObject result) {
                // fromJson gets the raw answer, which is null on failure, together with the
                // requested url.
                callback.onResult(PendingMatch.fromJson(result, url));
            }
        });
    }
}
