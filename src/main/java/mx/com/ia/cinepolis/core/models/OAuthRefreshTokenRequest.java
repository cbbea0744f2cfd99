/*
 * Holds the request fields unchanged: the constructor sets all five strings once, and they are
 * only read afterwards.
 */
package mx.com.ia.cinepolis.core.models;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Fields of the OAuth refresh of the session token.
 */
public class OAuthRefreshTokenRequest extends BaseBean {

    /**
     * Value to pass as grantType for a refresh.
     */
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    private String refreshToken;
    private String grantType;
    private String clientId;
    private String clientSecret;
    private String countryCode;

    /**
     * Five String parameters of one type. Their order must be kept: refresh token, grant type,
     * client id, client secret, country code. Swapped arguments still compile.
     */
    public OAuthRefreshTokenRequest(String refreshToken, String grantType, String clientId,
                                    String clientSecret, String countryCode) {
        this.refreshToken = refreshToken;
        this.grantType = grantType;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.countryCode = countryCode;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
