package com.galririo.trailervotesdk.coreui.activities;

/**
 * Checks once a second whether the vote prompt is due, for as long as the player screen lives.
 * Each run drops any other pending run first, so restarts do not add more checks.
 */
final class ControllerRunnable implements Runnable {

    static final long CHECK_INTERVAL_MILLIS = 1000;

    private final PlayerActivity activity;

    ControllerRunnable(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.playerView == null) {
            return;
        }
        if (!activity.videos.isEmpty()) {
            activity.checkVotePrompt();
        }
        activity.playerView.removeCallbacks(this);
        activity.playerView.postDelayed(this, CHECK_INTERVAL_MILLIS);
    }
}
