/*
 * Builds the interactive players query for a video address and hands it to VoteInfoLoader; the
 * encoded video url is the only query parameter.
 */
package com.galririo.trailervotesdk.core.repository;

import android.net.Uri;

import com.galririo.trailervotesdk.GalriRioSdk;
import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Vote information looked up by the video file's address.
 */
public class VideoRepository {

    public void load(String videoUrl, ResultCallback<PendingMatch> callback) {
        String url = GalriRioSdk.instance().getApiClient().resolve("interactive_players")
                + "?video_url=" + Uri.encode(videoUrl);
        VoteInfoLoader.load(url, callback);
    }
}
