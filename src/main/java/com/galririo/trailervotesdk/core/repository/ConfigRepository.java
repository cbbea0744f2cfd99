package com.galririo.trailervotesdk.core.repository;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;

import org.json.JSONObject;

/**
 * The client configuration: the addresses of the API's resources, read from
 * {"configuration": {"_links": {"feedback": {"href"}, "place": ..., "carousel": ..., ...}}}.
 * Kept after the first successful fetch.
 */
public class ConfigRepository {

    public static final class Config {
        private final String feedbackUrl;
        private final String feedbackListingUrl;
        private final String placeUrl;
        private final String carouselUrl;

        Config(JSONObject links) {
            feedbackUrl = href(links, "feedback");
            feedbackListingUrl = href(links, "feedback_listing");
            placeUrl = href(links, "place");
            carouselUrl = href(links, "carousel");
        }

        private static String href(JSONObject links, String name) {
            JSONObject link = links.optJSONObject(name);
            return link != null ? link.optString("href", null) : null;
        }

        public String getFeedbackUrl() {
            return feedbackUrl;
        }

        public String getFeedbackListingUrl() {
            return feedbackListingUrl;
        }

        public String getPlaceUrl() {
            return placeUrl;
        }

        public String getCarouselUrl() {
            return carouselUrl;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Config config;

    /**
     * Always asks the API and keeps the answer when there is one.
     */
    public void fetchConfig(final ResultCallback<Config> callback) {
        GalriRioSdk sdk = GalriRioSdk.instance();
        sdk.getApiClient().get(sdk.getApiClient().resolve("configuration"), new ResultCallback<JSONObject>() {
            @Override
            public void onResult(@Nullable JSONObject result) {
                JSONObject configuration = result != null ? result.optJSONObject("configuration") : null;
                JSONObject links = configuration != null ? configuration.optJSONObject("_links") : null;
                if (links != null) {
                    config = new Config(links);
                }
                callback.onResult(links != null ? config : null);
            }
        });
    }

    /**
     * The kept configuration at once, or a fetch when there is none yet.
     */
    public void fetch(ResultCallback<Config> callback) {
        if (config != null) {
            callback.onResult(config);
        } else {
            fetchConfig(callback);
        }
    }

    /**
     * Like fetch, but runs after the work already queued on the main thread.
     */
    public void enqueue(final ResultCallback<Config> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                fetch(callback);
            }
        });
    }
}
