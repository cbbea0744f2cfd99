package com.galririo.trailervotesdk;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.HasVotedOnMovieResult;

/**
 * Hands the voted flag of one movie to the host's listener; null when it is unknown.
 */
final class HasVotedCallback implements ResultCallback<Boolean> {

    private final GalriRioSdk sdk;
    private final GalriRioSdk.HasVotedOnMovieListener listener;
    private final String movieId;

    HasVotedCallback(GalriRioSdk sdk, GalriRioSdk.HasVotedOnMovieListener listener, String movieId) {
        this.sdk = sdk;
        this.listener = listener;
        this.movieId = movieId;
    }

    @Override
    public void onResult(@Nullable Boolean voted) {
        listener.onResult(voted != null ? new HasVotedOnMovieResult(movieId, voted) : null);
    }
}
