/*
 * Carries a player vote through the configuration fetch: it holds the match, the vote string and
 * the logged playback position until the configuration arrives, then passes all of them to
 * VoteSubmission.send.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.core.repository.ConfigRepository;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Sends a vote given in the player, at the playback position it was asked at.
 */
final class RecordVoteCallback implements ResultCallback<ConfigRepository.Config> {

    private final PlayerActivity activity;
    private final PendingMatch match;
    private final String vote;
    private final long positionLogged;

    RecordVoteCallback(PlayerActivity activity, PendingMatch match, String vote, long positionLogged) {
        this.activity = activity;
        this.match = match;
        this.vote = vote;
        this.positionLogged = positionLogged;
    }

    @Override
    public void onResult(@Nullable ConfigRepository.Config config) {
        // The configuration is passed on even when null, and the position is the one captured when
        // the prompt showed, so a slow fetch does not shift it.
        VoteSubmission.send(config, match, vote, positionLogged);
    }
}
