/*
 * Unwraps the cinepolis_generic_deeplink key of a JSON object into one field through its annotated
 * setter; when the key is absent the getter returns null.
 */
package com.galririo.trailervotesdk.utils.net.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CinepolisGenericDeeplinkWrapper {

    private CinepolisGenericDeeplink cinepolisGenericDeeplink;

    public CinepolisGenericDeeplink getCinepolisGenericDeeplink() {
        return cinepolisGenericDeeplink;
    }

    @JsonProperty("cinepolis_generic_deeplink")
    public void setCinepolisGenericDeeplink(CinepolisGenericDeeplink cinepolisGenericDeeplink) {
        this.cinepolisGenericDeeplink = cinepolisGenericDeeplink;
    }

}
