package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.Error;
import mx.com.ia.cinepolis.core.models.api.responses.vinculacion.LinkupData;
import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Result the Cinepolis ID web page hands to the app when the sign in or sign up ends.
 */
public class WebviewClubCinepolisResponse extends BaseBean {

    private String token;

    private String email;

    @SerializedName("require_mfa")
    private String requireMFA;

    @SerializedName("user_data")
    private UserData userData;

    /**
     * JSON text of the linking data, "" when there is none.
     */
    @SerializedName("linkup")
    private String rawLinkup;

    private Error error;

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getRequireMFA() {
        return requireMFA;
    }

    public UserData getUserData() {
        return userData;
    }

    public Error getError() {
        return error;
    }

    public String getRawLinkup() {
        return rawLinkup == null ? "" : rawLinkup;
    }

    /**
     * The linking data parsed from its JSON text, or null when there is none.
     */
    public LinkupData getLinkup() {
        if (getRawLinkup().isEmpty()) {
            return null;
        }
        return new Gson().fromJson(rawLinkup, LinkupData.class);
    }


    /**
     * Name of the user.
     */
    public static class UserData extends BaseBean {

        @SerializedName("given_name")
        private String givenName;

        @SerializedName("family_name")
        private String familyName;

        public String getGivenName() {
            return givenName;
        }

        public String getFamilyName() {
            return familyName;
        }
    }


    /**
     * Outcome of the web flow.
     */
    public static class Error extends BaseBean {

        /**
         * 0 when there is no error.
         */
        @SerializedName("status_code")
        private int statusCode;

        private String message;

        public int getStatusCode() {
            return statusCode;
        }

        public String getMessage() {
            return message;
        }
    }
}
