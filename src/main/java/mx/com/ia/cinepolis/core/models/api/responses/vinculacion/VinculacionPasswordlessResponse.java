package mx.com.ia.cinepolis.core.models.api.responses.vinculacion;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Answer of the start of the passwordless sign in.
 */
public class VinculacionPasswordlessResponse extends BaseBean {

    /**
     * 18: the code was sent to the e-mail.
     */
    @SerializedName("status_code")
    private int statusCode;

    private String message;

    /**
     * Social network the account was created with, if any.
     */
    private String connection;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getConnection() {
        return connection;
    }
}
