/*
 * Wraps an OkHttp client for the SDK's API. newRequest adds the headers, execute enqueues the call
 * and parses the body into a JSONObject, and deliver posts the result to the main thread. Each
 * request raises a counter that is reported to the listener on the main thread before that
 * request's answer arrives. A failed call, a non-2xx status and an unparsable body all reach the
 * callback as null, while an empty successful body becomes an empty object. submit and
 * postFeedback build JSON bodies on top of post.
 */
package com.galririo.trailervotesdk.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;

import mx.com.ia.cinepolis.core.connection.ServiceHost;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP client of the SDK's API. Every request carries the SDK's basic authorization, API key,
 * accepted languages and install id; answers are JSON objects, delivered on the main thread.
 * Responses of single resources can be kept in a cache by type and id.
 */
public class ApiClient implements com.galririo.trailervotesdk.network.api.ApiClient {

    /** Cache type of a movie (product) resource. */
    public static final int TYPE_MOVIE = 0;

    /**
     * Content type of every POST body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String apiUrl;
    /**
     * One client serves all requests, so OkHttp can share connections between them; every call
     * passes through the ServiceHost interceptor.
     */
    private final OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(ServiceHost.interceptor()).build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keys have the form type + ":" + id, so movie 42 is "0:42". The map is only touched inside
     * synchronized methods.
     */
    private final Map<String, JSONObject> cache = new HashMap<>();
    private Listener listener;
    /**
     * Counts the requests this client has started; it only increases, and only under this object's
     * lock.
     */
    private int requestCount;

    public ApiClient(Context context, String apiUrl) {
        // Adds a trailing slash so resolve can append paths: "base/api" becomes "base/api/". A
        // null base stays null.
        this.apiUrl = apiUrl != null && !apiUrl.endsWith("/") ? apiUrl + "/" : apiUrl;
    }

    /**
     * An address under the API's base url.
     */
    public String resolve(String path) {
        // No separator is inserted here, because the constructor already ends the base with a
        // slash; a path that starts with "/" would therefore give a double slash.
        return apiUrl + path;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized boolean isCached(int type, String id) {
        return cache.containsKey(type + ":" + id);
    }

    @Nullable
    public synchronized JSONObject getCached(int type, String id) {
        return cache.get(type + ":" + id);
    }

    public synchronized void putCached(int type, String id, JSONObject value) {
        cache.put(type + ":" + id, value);
    }

    public void get(String url, ResultCallback<JSONObject> callback) {
        execute(newRequest(url).get().build(), callback);
    }

    public void post(String url, JSONObject body, ResultCallback<JSONObject> callback) {
        // The body is serialized once to a string and sent as UTF-8 JSON.
        execute(newRequest(url).post(RequestBody.create(JSON, body.toString())).build(), callback);
    }

    /**
     * Sends an audio fingerprint for recognition. The answer is the matched movie, or null when
     * nothing matched or the request failed.
     */
    public void submit(final String fingerprint, final ResultCallback<PendingMatch> callback) {
        JSONObject body = new JSONObject();
        try {
            // If building the body fails, the callback gets null at once, on the calling thread
            // rather than on the main thread.
            body.put("fingerprint", fingerprint);
        } catch (JSONException e) {
            callback.onResult(null);
            return;
        }
        post(resolve("recognitions"), body, new ResultCallback<JSONObject>() {
            @Override
            public void onResult(@Nullable JSONObject result) {
                // PendingMatch.fromJson gets null as its url here, whereas VoteInfoLoader passes
                // the address it loaded.
                callback.onResult(PendingMatch.fromJson(result, null));
            }
        });
    }

    /**
     * Posts one vote on a match to the feedback address. The answer is whether it was accepted.
     */
    public void postFeedback(String feedbackUrl, PendingMatch match, String vote, long positionMillis,
                             final ResultCallback<Boolean> callback) {
        // The body has the shape {"feedback": {"value", "position_ms", "_links":
        // {"interactive_player": {"href": match id}}}}, with the match id serving as the player's
        // href.
        JSONObject body = new JSONObject();
        try {
            JSONObject feedback = new JSONObject();
            feedback.put("value", vote);
            feedback.put("position_ms", positionMillis);
            JSONObject player = new JSONObject();
            player.put("href", match.getId());
            JSONObject links = new JSONObject();
            links.put("interactive_player", player);
            feedback.put("_links", links);
            body.put("feedback", feedback);
        } catch (JSONException e) {
            // A failure while building the body answers false synchronously, on the caller's
            // thread.
            callback.onResult(false);
            return;
        }
        post(feedbackUrl, body, new ResultCallback<JSONObject>() {
            @Override
            public void onResult(@Nullable JSONObject result) {
                // Any parsed answer counts as accepted, including the empty object an empty body
                // produces. Only a failed request gives false.
                callback.onResult(result != null);
            }
        });
    }

    private Request.Builder newRequest(String url) {
        // The headers read the SDK singleton each time a request is built, so a change to the API
        // key or the languages applies only to later requests. A missing API key is sent as an
        // empty header.
        GalriRioSdk sdk = GalriRioSdk.instance();
        return new Request.Builder()
                .url(url)
                .header("Authorization", sdk.getAuthHeader())
                .header("X-Api-Key", sdk.getApiKey() != null ? sdk.getApiKey() : "")
                .header("Accept-Language", sdk.getAcceptLanguages())
                .header("X-Install-Id", sdk.getUuid())
                .header("Accept", "application/json");
    }

    private void execute(Request request, final ResultCallback<JSONObject> callback) {
        final int count;
        synchronized (this) {
            // The increment is locked because execute may be called from any thread. The count is
            // copied to a final local so the posted runnable can use it.
            count = ++requestCount;
        }
        // This is posted before the call is enqueued, and main-thread messages run in order. The
        // listener therefore sees the new count ahead of any result for this request.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRequestCountChanged(count);
                }
            }
        });
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and cancelled calls reach the callback as null.
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json = null;
                try {
                    // A non-2xx status or a missing body leaves json null.
                    if (response.isSuccessful() && response.body() != null) {
                        String text = response.body().string();
                        // JSONObject cannot parse an empty string, so an empty successful body
                        // becomes {}. A top-level array or any other non-object text throws
                        // JSONException and yields null.
                        json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                    }
                } catch (IOException | JSONException e) {
                    json = null;
                } finally {
                    // Closing the response in finally releases it whether or not the body was
                    // read.
                    response.close();
                }
                deliver(callback, json);
            }
        });
    }

    /**
     * OkHttp runs its callbacks on its own threads; posting here moves every result to the main
     * thread, as ResultCallback promises.
     */
    private void deliver(final ResultCallback<JSONObject> callback, final JSONObject result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
