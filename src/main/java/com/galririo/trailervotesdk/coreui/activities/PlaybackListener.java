package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.galririo.trailervotesdk.models.Trailer;

/**
 * Follows the player: the loading indicator shows while buffering, the end of the last trailer
 * returns to the caller, and each time another trailer starts its title is shown, its vote
 * information is looked up and its vote prompt is armed again from the saved settings.
 */
final class PlaybackListener implements Player.EventListener {

    private final PlayerActivity activity;

    PlaybackListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (activity.loadingIndicator != null) {
            activity.loadingIndicator.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        }
        if (playbackState == Player.STATE_READY) {
            showCurrentTrailer(false);
        } else if (playbackState == Player.STATE_ENDED) {
            activity.returnToCaller();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        showCurrentTrailer(true);
    }

    /**
     * Only a change of trailer re-arms the prompt; the first trailer keeps the settings read in
     * onCreate.
     */
    private void showCurrentTrailer(boolean rearm) {
        int index = activity.player.getCurrentWindowIndex();
        if (index < 0 || index >= activity.videos.size()) {
            return;
        }
        boolean changed = index != activity.windowIndex;
        activity.windowIndex = index;
        Trailer video = activity.videos.get(index);
        if (activity.titleView != null) {
            activity.titleView.setText(video.getTitle());
        }
        if (changed && rearm) {
            activity.voterControlEnabled = activity.prefs.getBoolean("voter_control", true);
            activity.voterAt20s = activity.prefs.getBoolean("voter_at_20s", true);
        }
        activity.loadVideoAt(index);
    }
}
