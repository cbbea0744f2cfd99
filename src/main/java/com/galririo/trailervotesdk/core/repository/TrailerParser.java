package com.galririo.trailervotesdk.core.repository;

import com.galririo.trailervotesdk.models.Trailer;

import org.json.JSONObject;

/**
 * Reads a movie (carousel item or product) into a Trailer: its title, the "video_file" link as
 * the video, the "interactive_player" link as primary and the "product" link as secondary vote
 * address. Null when there is no video file.
 */
final class TrailerParser {

    private TrailerParser() {
    }

    static Trailer parse(JSONObject item) {
        if (item == null) {
            return null;
        }
        JSONObject links = item.optJSONObject("_links");
        String video = href(links, "video_file");
        if (video == null) {
            return null;
        }
        return new Trailer(item.optString("title", null), video,
                href(links, "interactive_player"), href(links, "product"));
    }

    private static String href(JSONObject links, String name) {
        JSONObject link = links != null ? links.optJSONObject(name) : null;
        return link != null ? link.optString("href", null) : null;
    }
}
