/*
 * Sends a recognition-screen vote once the configuration arrives, with a position computed at that
 * moment.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.core.repository.ConfigRepository;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Sends a vote cast on the recognition screen, positioned at the time since listening started.
 */
final class VoteResultCallback implements ResultCallback<ConfigRepository.Config> {

    private final RecognitionActivity activity;
    private final PendingMatch match;
    private final String vote;

    VoteResultCallback(RecognitionActivity activity, PendingMatch match, String vote) {
        this.activity = activity;
        this.match = match;
        this.vote = vote;
    }

    @Override
    public void onResult(@Nullable ConfigRepository.Config config) {
        // Milliseconds since listening started, taken when the configuration arrives rather than
        // at the tap, so fetch delay adds to it; a start time of 0 or less gives 0. Example: start
        // 1,000,000 and arrival 1,045,000 give 45,000.
        long position = activity.recognitionStartTime > 0 ? System.currentTimeMillis() - activity.recognitionStartTime : 0;
        VoteSubmission.send(config, match, vote, position);
    }
}
