package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * The title follows the playback controls; when the controls hide, an open settings dialog
 * closes with them.
 */
final class PlayerControllerVisibilityListener implements PlayerControlView.VisibilityListener {

    private final PlayerActivity activity;

    PlayerControllerVisibilityListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        if (activity.titleView != null) {
            activity.titleView.setVisibility(visibility);
        }
        if (visibility != View.VISIBLE) {
            activity.hideSettingsIfShown();
        }
    }
}
