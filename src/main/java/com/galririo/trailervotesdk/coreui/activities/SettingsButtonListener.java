package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;

/**
 * The settings button opens the settings dialog, or closes it when it is open.
 */
final class SettingsButtonListener implements View.OnClickListener {

    private final PlayerActivity activity;

    SettingsButtonListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.hideSettingsIfShown()) {
            activity.showSettingsDialog();
        }
    }
}
