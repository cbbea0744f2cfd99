package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the sign in to Cinepolis ID.
 */
public class ClubCinepolisLoginResponse extends BaseBean {

    private String token;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * "True" when the account asks for a second factor (SMS).
     */
    @SerializedName("require_mfa")
    private String requireMfa;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRequireMfa() {
        return requireMfa;
    }

    public void setRequireMfa(String requireMfa) {
        this.requireMfa = requireMfa;
    }
}
