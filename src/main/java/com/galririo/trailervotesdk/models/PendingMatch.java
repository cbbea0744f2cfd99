package com.galririo.trailervotesdk.models;

import org.json.JSONObject;

/**
 * Something the user can vote on: a trailer's interactive player, or the movie a recognised
 * audio fragment belongs to. Read from an "interactive_player" response:
 * {"interactive_player": {"title": ..., "html": ..., "_links": {"self": {"href"}, "product": {"href"}}}}.
 * The id is the player's own address; html, when present, replaces the built-in vote dialog.
 */
public class PendingMatch {

    private final String id;
    private final String title;
    private final String productId;
    private final String html;

    public PendingMatch(String id, String title, String productId, String html) {
        this.id = id;
        this.title = title;
        this.productId = productId;
        this.html = html;
    }

    /**
     * Null when the response holds no interactive player.
     */
    public static PendingMatch fromJson(JSONObject response, String fallbackId) {
        JSONObject player = response != null ? response.optJSONObject("interactive_player") : null;
        if (player == null) {
            return null;
        }
        JSONObject links = player.optJSONObject("_links");
        String id = href(links, "self");
        String product = href(links, "product");
        return new PendingMatch(id != null ? id : fallbackId,
                player.optString("title", null),
                lastSegment(product),
                player.has("html") ? player.optString("html") : null);
    }

    static String href(JSONObject links, String name) {
        JSONObject link = links != null ? links.optJSONObject(name) : null;
        return link != null ? link.optString("href", null) : null;
    }

    static String lastSegment(String href) {
        if (href == null) {
            return null;
        }
        String trimmed = href.endsWith("/") ? href.substring(0, href.length() - 1) : href;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The id of the movie (product) voted on, or null.
     */
    public String getProductId() {
        return productId;
    }

    public String getHtml() {
        return html;
    }
}
