package com.galririo.trailervotesdk.coreui.activities;

import android.widget.CompoundButton;

/**
 * Turns voting on trailers on or off and keeps the choice. With voting off, the "during playback"
 * switch has no effect and is disabled.
 */
final class VotingTrailersSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final PlayerActivity activity;

    VotingTrailersSwitchListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.voterControlEnabled = isChecked;
        activity.prefs.edit().putBoolean("voter_control", isChecked).apply();
        if (activity.votingDuringPlaybackSwitch != null) {
            activity.votingDuringPlaybackSwitch.setEnabled(isChecked);
        }
    }
}
