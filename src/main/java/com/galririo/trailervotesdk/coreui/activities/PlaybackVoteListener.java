package com.galririo.trailervotesdk.coreui.activities;

import com.galririo.trailervotesdk.coreui.views.VoteDialogView;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Records the vote given in the player's vote dialog, at the playback position the prompt showed,
 * and closes the dialog.
 */
final class PlaybackVoteListener implements VoteDialogView.VoteListener {

    private final PlayerActivity activity;
    private final PendingMatch match;
    private final long positionLogged;

    PlaybackVoteListener(PlayerActivity activity, PendingMatch match, long positionLogged) {
        this.activity = activity;
        this.match = match;
        this.positionLogged = positionLogged;
    }

    @Override
    public void onNeutralVote() {
        vote("neutral");
    }

    @Override
    public void onPositiveVote() {
        vote("positive");
    }

    @Override
    public void onNegativeVote() {
        vote("negative");
    }

    private void vote(String vote) {
        activity.recordVote(match, vote, positionLogged);
        activity.hideOverlays();
    }
}
