package com.galririo.trailervotesdk.coreui.activities;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;
import com.galririo.trailervotesdk.models.Trailer;

/**
 * Keeps the vote information found at a trailer's secondary address; when there is none, it is
 * looked up by the video's address.
 */
final class SecondaryVoteInfoCallback implements ResultCallback<PendingMatch> {

    private final PlayerActivity activity;
    private final Trailer video;

    SecondaryVoteInfoCallback(PlayerActivity activity, Trailer video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onResult(@Nullable PendingMatch match) {
        if (match != null) {
            activity.votesByVideoUrl.put(video.getVideoUrl(), match);
        } else {
            GalriRioSdk.instance().getVideoRepository().load(video.getVideoUrl(), new VideoVoteInfoCallback(activity, video));
        }
    }
}
