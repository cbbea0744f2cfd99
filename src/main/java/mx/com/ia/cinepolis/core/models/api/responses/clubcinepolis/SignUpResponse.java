package mx.com.ia.cinepolis.core.models.api.responses.clubcinepolis;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the sign up.
 */
public class SignUpResponse extends BaseBean {

    private String token;

    private String message;

    /**
     * The account exists but the e-mail is not confirmed yet.
     */
    @SerializedName("pending_user")
    private boolean pendingUser;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public boolean isPendingUser() {
        return pendingUser;
    }
}
