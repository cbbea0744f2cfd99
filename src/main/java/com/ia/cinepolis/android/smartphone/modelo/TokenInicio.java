package com.ia.cinepolis.android.smartphone.modelo;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;

/**
 * Answer of the OAuth token endpoint (password and refresh grants).
 */
public class TokenInicio extends BaseResponse {

    @SerializedName("access_token")
    private String token;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private Long expiraEn;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Seconds of validity; 0 when the answer carries none.
     */
    public Long getExpiraEn() {
        return expiraEn == null ? Long.valueOf(0) : expiraEn;
    }
}
