/*
 * Loads a movie by id, first from ApiClient's cache and otherwise from the products resource, and
 * parses it with TrailerParser. Only a product that parses into a Trailer is cached, so failed
 * requests and movies without a video file are fetched again the next time.
 */
package com.galririo.trailervotesdk.core.repository;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.core.data.ApiClient;
import com.galririo.trailervotesdk.models.Trailer;

import org.json.JSONObject;

/**
 * Movies (products) by id: {"product": {"title": ..., "_links": {...}}}. A loaded movie is kept in
 * the API client's cache, so it opens at once the next time.
 */
public class MoviesRepository {

    public void loadMovie(final String movieId, final ResultCallback<Trailer> callback) {
        final ApiClient apiClient = GalriRioSdk.instance().getApiClient();
        JSONObject cached = apiClient.getCached(ApiClient.TYPE_MOVIE, movieId);
        if (cached != null) {
            // A cache hit answers synchronously on the caller's thread, unlike the network path,
            // which answers on the main thread.
            callback.onResult(TrailerParser.parse(cached));
            return;
        }
        // Uri.encode escapes the id, so an id containing a slash stays a single path segment.
        apiClient.get(apiClient.resolve("products/" + Uri.encode(movieId)), new ResultCallback<JSONObject>() {
            @Override
            public void onResult(@Nullable JSONObject result) {
                JSONObject product = result != null ? result.optJSONObject("product") : null;
                Trailer trailer = TrailerParser.parse(product);
                if (trailer != null) {
                    apiClient.putCached(ApiClient.TYPE_MOVIE, movieId, product);
                }
                callback.onResult(trailer);
            }
        });
    }
}
