/*
 * Keeps the set of movie ids the user voted on, both in memory and in a private preferences file.
 * load() seeds the set from the device, and markVoted adds one id. loadVotes fetches the
 * configuration, then the feedback listing it points to, and merges every listed id into the set
 * before saving it. refresh reduces loadVotes to a success flag. hasVotedOnMovie answers from the
 * set on the main thread without a network call. Ids are only ever added, so once an id is
 * recorded it stays voted.
 */
package com.galririo.trailervotesdk.core.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.Feedback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The user's own votes: the feedback listing of the API,
 * {"feedback_listing": {"items": [...]}}, and the ids of the movies voted on, which are also kept
 * on the device.
 */
public class VoteRepository {

    private static final String KEY_VOTED = "voted_movie_ids";

    private final SharedPreferences preferences;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by this object's lock: it is read under the lock in hasVotedOnMovie and changed only
     * in synchronized code.
     */
    private final Set<String> votedMovieIds = new HashSet<>();

    public VoteRepository(Context context) {
        preferences = context.getSharedPreferences("GalriRioVotes", Context.MODE_PRIVATE);
    }

    /**
     * Reads the ids kept on the device.
     */
    public synchronized void load() {
        // Merges rather than replaces, so ids added before load() are kept; a missing key gives
        // the empty default.
        votedMovieIds.addAll(preferences.getStringSet(KEY_VOTED, new HashSet<String>()));
    }

    /**
     * Reloads the votes from the API; the callback gets whether that worked.
     */
    public void refresh(final ResultCallback<Boolean> callback) {
        loadVotes(new ResultCallback<List<Feedback>>() {
            @Override
            public void onResult(@Nullable List<Feedback> result) {
                // An empty listing still counts as success. Only a null list, from a failed config
                // or listing fetch, reports false.
                callback.onResult(result != null);
            }
        });
    }

    public void hasVotedOnMovie(String movieId, final ResultCallback<Boolean> callback) {
        // The answer is read now and then posted, so it reflects the set at call time. It always
        // arrives later, on the main thread, even though no request is made.
        final boolean voted;
        synchronized (this) {
            voted = votedMovieIds.contains(movieId);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(voted);
            }
        });
    }

    public synchronized void markVoted(String movieId) {
        // Set.add returns false for a duplicate, so the file is rewritten only when the id is new;
        // null ids are ignored.
        if (movieId != null && votedMovieIds.add(movieId)) {
            save();
        }
    }

    public void loadVotes(final ResultCallback<List<Feedback>> callback) {
        // fetch reuses a configuration kept from an earlier success, so finding the listing
        // address needs a network call only until one fetch has worked.
        GalriRioSdk.instance().getConfigRepository().fetch(new ResultCallback<ConfigRepository.Config>() {
            @Override
            public void onResult(@Nullable ConfigRepository.Config config) {
                // A missing configuration, or one without a feedback_listing link, fails the whole
                // load.
                if (config == null || config.getFeedbackListingUrl() == null) {
                    callback.onResult(null);
                    return;
                }
                GalriRioSdk.instance().getApiClient().get(config.getFeedbackListingUrl(), new ResultCallback<JSONObject>() {
                    @Override
                    public void onResult(@Nullable JSONObject result) {
                        JSONObject listing = result != null ? result.optJSONObject("feedback_listing") : null;
                        if (listing == null) {
                            callback.onResult(null);
                            return;
                        }
                        List<Feedback> feedbacks = new ArrayList<>();
                        JSONArray items = listing.optJSONArray("items");
                        // A missing items array gives an empty list. Entries that are not objects,
                        // and items Feedback.fromJson rejects, are skipped.
                        for (int i = 0; items != null && i < items.length(); i++) {
                            JSONObject item = items.optJSONObject(i);
                            Feedback feedback = item != null ? Feedback.fromJson(item) : null;
                            if (feedback != null) {
                                feedbacks.add(feedback);
                            }
                        }
                        // This callback changes the shared set, so it takes the same lock as
                        // markVoted and hasVotedOnMovie. The set is saved even when no id was new.
                        synchronized (VoteRepository.this) {
                            for (Feedback feedback : feedbacks) {
                                votedMovieIds.add(feedback.getId());
                            }
                            save();
                        }
                        callback.onResult(feedbacks);
                    }
                });
            }
        });
    }

    /**
     * Must be called with the lock held. A copy of the set is written, so later changes to
     * votedMovieIds don't touch the set handed to the editor.
     */
    private void save() {
        preferences.edit().putStringSet(KEY_VOTED, new HashSet<>(votedMovieIds)).apply();
    }
}
