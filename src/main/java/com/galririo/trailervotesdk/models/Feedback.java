package com.galririo.trailervotesdk.models;

import org.json.JSONObject;

/**
 * One of the user's votes from the feedback listing: the movie (its product id and title) and the
 * vote type ("positive", "neutral", "negative" or "skip").
 */
public class Feedback {

    private final String id;
    private final String title;
    private final String voteType;

    public Feedback(String id, String title, String voteType) {
        this.id = id;
        this.title = title;
        this.voteType = voteType;
    }

    /**
     * Reads one item of "feedback_listing.items"; null when it names no product.
     */
    public static Feedback fromJson(JSONObject item) {
        String product = PendingMatch.href(item.optJSONObject("_links"), "product");
        String id = PendingMatch.lastSegment(product);
        if (id == null) {
            return null;
        }
        return new Feedback(id, item.optString("title", null), item.optString("value", null));
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVoteType() {
        return voteType;
    }
}
