package com.galririo.trailervotesdk.coreui.activities;

import com.galririo.trailervotesdk.coreui.views.VoteDialogView;

/**
 * The permission question is answered with the vote buttons: positive asks for the microphone,
 * any other answer cancels.
 */
final class PermissionVoteListener implements VoteDialogView.VoteListener {

    private final PermissionActivity activity;

    PermissionVoteListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveVote() {
        activity.requestPermission();
    }

    @Override
    public void onNeutralVote() {
        activity.cancel();
    }

    @Override
    public void onNegativeVote() {
        activity.cancel();
    }
}
