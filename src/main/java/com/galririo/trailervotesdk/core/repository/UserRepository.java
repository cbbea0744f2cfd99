package com.galririo.trailervotesdk.core.repository;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.PendingMatch;

/**
 * Vote information of a trailer from the user's side: its secondary interactive player address.
 */
public class UserRepository {

    public void load(String playerUrl, ResultCallback<PendingMatch> callback) {
        VoteInfoLoader.load(playerUrl, callback);
    }
}
