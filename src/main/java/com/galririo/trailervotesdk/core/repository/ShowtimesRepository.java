package com.galririo.trailervotesdk.core.repository;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Vote information of a trailer shown with the showtimes: its primary interactive player.
 */
public class ShowtimesRepository {

    public void load(String playerUrl, ResultCallback<PendingMatch> callback) {
        VoteInfoLoader.load(playerUrl, callback);
    }
}
