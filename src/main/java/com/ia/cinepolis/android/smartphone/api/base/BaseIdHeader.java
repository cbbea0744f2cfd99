package com.ia.cinepolis.android.smartphone.api.base;

import air.Cinepolis.R;

import android.content.Context;

/**
 * Headers of the authenticated Id requests: "Authorization" is the token type followed by the
 * token, and "api_key" is the app's key from resources.
 */
public class BaseIdHeader {

    private String authorization;
    private String apiKey;

    public BaseIdHeader(Context context, String authType, String authToken) {
        authorization = authType + " " + authToken;
        apiKey = context.getString(R.string.api_key);
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getApiKey() {
        return apiKey;
    }
}
