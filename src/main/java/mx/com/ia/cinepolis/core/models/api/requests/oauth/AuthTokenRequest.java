/*
 * Body of an OAuth password grant. The caller sets the country code, username and password.
 * grant_type is fixed to "password", and client_id and client_secret are copied from AppUtils
 * constants when the object is created. These fixed fields have getters only, so every instance
 * sends the same client identity.
 */
package mx.com.ia.cinepolis.core.models.api.requests.oauth;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;
import mx.com.ia.cinepolis.core.utils.AppUtils;

/**
 * Sign in with user and password (OAuth "password" grant).
 */
public class AuthTokenRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    private String username;

    private String password;

    /**
     * Fixed at "password", which tells the token endpoint that the request carries the user's own
     * credentials.
     */
    @SerializedName("grant_type")
    private String grantType = "password";

    @SerializedName("client_id")
    private String clientId = AppUtils.OAUTH_CLIENT_ID;

    @SerializedName("client_secret")
    private String clientsecret = AppUtils.OAUTH_CLIENT_SECRET;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientsecret() {
        return clientsecret;
    }
}
