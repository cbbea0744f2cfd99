/*
 * Routes the player's close control to returnToCaller, the same exit taken when the last trailer
 * ends.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;

/**
 * Closing the player returns to the caller.
 */
final class PlayerCloseListener implements View.OnClickListener {

    private final PlayerActivity activity;

    PlayerCloseListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnToCaller();
    }
}
