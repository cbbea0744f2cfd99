/*
 * Receives the trailer looked up for a tapped vote and closes the wait dialog. It then either
 * reports the movie as unavailable in a toast or opens the player on that one trailer.
 */
package com.galririo.trailervotesdk.coreui.fragments;

import android.app.ProgressDialog;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.Feedback;
import com.galririo.trailervotesdk.models.Trailer;

import java.util.ArrayList;

/**
 * Plays the trailer of the movie a vote was given on, unless the user cancelled the wait. The
 * progress dialog, when one was shown, closes either way.
 */
final class MovieLoadCallback implements ResultCallback<Trailer> {

    private final ProductFragment fragment;
    @Nullable
    private final ProgressDialog progressDialog;
    /**
     * A one-element array rather than a boolean, so a cancel set by the creator after this
     * callback was built is still seen when the result arrives.
     */
    private final boolean[] cancelled;
    private final Feedback feedback;

    MovieLoadCallback(ProductFragment fragment, @Nullable ProgressDialog progressDialog, boolean[] cancelled, Feedback feedback) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.cancelled = cancelled;
        this.feedback = feedback;
    }

    @Override
    public void onResult(@Nullable Trailer trailer) {
        // Dismissed before the cancel check, so the dialog closes even when the result is then
        // dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A null context means the fragment is no longer attached, so no toast or player can be
        // started from it.
        if (cancelled[0] || fragment.getContext() == null) {
            return;
        }
        if (trailer == null) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.tv_movie_unavailable, feedback.getTitle()),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The player gets a one-item list starting at index 0, so only this trailer plays.
        ArrayList<Trailer> videos = new ArrayList<>(1);
        videos.add(trailer);
        GalriRioSdk.instance().openPlayer(fragment.getContext(), videos, 0);
    }
}
