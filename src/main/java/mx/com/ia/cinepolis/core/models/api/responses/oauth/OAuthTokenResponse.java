/*
 * Holds the token endpoint's answer in five read-only fields, each mapped from its snake_case key.
 */
package mx.com.ia.cinepolis.core.models.api.responses.oauth;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * OAuth token answer of Cinepolis ID.
 */
public class OAuthTokenResponse extends BaseBean {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * An int that reads as 0 when absent. In OAuth 2.0 it is a lifetime in seconds counted from
     * when the token was issued, not a point in time.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("id_token")
    private String idToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getIdToken() {
        return idToken;
    }
}
