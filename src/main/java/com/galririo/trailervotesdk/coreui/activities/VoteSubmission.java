/*
 * Logs the vote through the event tracker, then posts it only when a feedback address is
 * configured. The product is marked voted only when the reply callback reports TRUE.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.core.repository.ConfigRepository;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Sends one vote to the configuration's feedback address, logs it, and remembers the movie as
 * voted on once the API accepted it.
 */
final class VoteSubmission {

    private VoteSubmission() {
    }

    static void send(@Nullable ConfigRepository.Config config, final PendingMatch match, String vote, long positionMillis) {
        GalriRioSdk sdk = GalriRioSdk.instance();
        // The vote is logged before the address check, so it is tracked even when nothing is
        // posted.
        sdk.getEventTracker().logVote(match.getId(), vote);
        if (config == null || config.getFeedbackUrl() == null) {
            return;
        }
        sdk.getApiClient().postFeedback(config.getFeedbackUrl(), match, vote, positionMillis, new ResultCallback<Boolean>() {
            @Override
            public void onResult(@Nullable Boolean accepted) {
                // Boolean.TRUE.equals treats a null reply like false, so an unknown or failed
                // result leaves the product unmarked and open to another vote.
                if (Boolean.TRUE.equals(accepted)) {
                    GalriRioSdk.instance().getVoteRepository().markVoted(match.getProductId());
                }
            }
        });
    }
}
