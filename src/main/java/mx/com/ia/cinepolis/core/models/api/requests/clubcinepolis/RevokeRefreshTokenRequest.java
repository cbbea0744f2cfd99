/*
 * Body for revoking a refresh token. The token is fixed by the constructor, and the client id is
 * copied from AppUtils.OAUTH_CLIENT_ID when the object is created. Neither has a setter, so an
 * instance always sends the values it was built with.
 */
package mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.utils.AppUtils;

/**
 * Revocation of the refresh token when the user leaves the session.
 */
public class RevokeRefreshTokenRequest extends BaseBean {

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("client_id")
    private String clientId = AppUtils.OAUTH_CLIENT_ID;

    public RevokeRefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getClientId() {
        return clientId;
    }
}
