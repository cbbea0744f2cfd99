/*
 * Mutable holder of the three sign-in fields, set through setters. username and password use their
 * field names as JSON keys, and countryCode is sent as "country_code".
 */
package mx.com.ia.cinepolis.core.models.api.requests.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Sign in to Cinepolis ID.
 */
public class ClubCinepolisLoginRequest extends BaseBean {

    private String username;

    /**
     * The password is kept as a plain String, exactly as given to the setter.
     */
    private String password;

    @SerializedName("country_code")
    private String countryCode;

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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
