package com.galririo.trailervotesdk.coreui.activities;

import android.widget.CompoundButton;

/**
 * Chooses when the vote is asked for: after 20 seconds of playback (on) or near the end (off),
 * and keeps the choice.
 */
final class VotingDuringPlaybackSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final PlayerActivity activity;

    VotingDuringPlaybackSwitchListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.voterAt20s = isChecked;
        activity.prefs.edit().putBoolean("voter_at_20s", isChecked).apply();
    }
}
