package com.galririo.trailervotesdk.coreui.activities;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;
import com.galririo.trailervotesdk.models.Trailer;

/**
 * Keeps the vote information looked up by a trailer's video address. Without it the trailer gets
 * no vote prompt.
 */
final class VideoVoteInfoCallback implements ResultCallback<PendingMatch> {

    private final PlayerActivity activity;
    private final Trailer video;

    VideoVoteInfoCallback(PlayerActivity activity, Trailer video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onResult(@Nullable PendingMatch match) {
        if (match != null) {
            activity.votesByVideoUrl.put(video.getVideoUrl(), match);
        }
    }
}
