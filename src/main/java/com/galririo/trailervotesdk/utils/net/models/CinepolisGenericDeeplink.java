package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Where a notification's deep link leads: an action name and, for actions that open a page, its
 * url.
 */
public class CinepolisGenericDeeplink {

    private String action;
    private String url;

    public String getAction() {
        return action;
    }

    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }
}
