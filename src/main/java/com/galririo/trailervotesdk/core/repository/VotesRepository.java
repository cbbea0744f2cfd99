/*
 * Loads the trailers open for votes in two asynchronous steps: the client configuration is fetched
 * for the carousel address, then that address is requested and each carousel item is parsed into a
 * Trailer. refresh runs the same load and reduces its list to success or failure. Each failure
 * along the way, from a missing configuration to a response without a carousel, reaches the
 * callback as null.
 */
package com.galririo.trailervotesdk.core.repository;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.Trailer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The movies open for votes: the carousel of the client configuration,
 * {"carousel": {"items": [{"title": ..., "_links": {...}}, ...]}}.
 */
public class VotesRepository {

    /**
     * Reloads the list; the callback gets whether that worked.
     */
    public void refresh(final ResultCallback<Boolean> callback) {
        loadProducts(new ResultCallback<List<Trailer>>() {
            @Override
            public void onResult(@Nullable List<Trailer> result) {
                // An empty list still counts as success; only the null of a failed load reports
                // false.
                callback.onResult(result != null);
            }
        });
    }

    public void loadProducts(final ResultCallback<List<Trailer>> callback) {
        GalriRioSdk.instance().getConfigRepository().fetch(new ResultCallback<ConfigRepository.Config>() {
            @Override
            public void onResult(@Nullable ConfigRepository.Config config) {
                // Without a configuration or a carousel address there is nothing to request, so
                // the caller gets null, not an empty list.
                if (config == null || config.getCarouselUrl() == null) {
                    callback.onResult(null);
                    return;
                }
                GalriRioSdk.instance().getApiClient().get(config.getCarouselUrl(), new ResultCallback<JSONObject>() {
                    @Override
                    public void onResult(@Nullable JSONObject result) {
                        JSONObject carousel = result != null ? result.optJSONObject("carousel") : null;
                        if (carousel == null) {
                            callback.onResult(null);
                            return;
                        }
                        List<Trailer> loaded = new ArrayList<>();
                        JSONArray items = carousel.optJSONArray("items");
                        // A missing items array gives an empty list rather than null, and items
                        // for which TrailerParser returns null are skipped, so three items with
                        // one unparsable entry give two trailers.
                        for (int i = 0; items != null && i < items.length(); i++) {
                            Trailer trailer = TrailerParser.parse(items.optJSONObject(i));
                            if (trailer != null) {
                                loaded.add(trailer);
                            }
                        }
                        callback.onResult(loaded);
                    }
                });
            }
        });
    }
}
