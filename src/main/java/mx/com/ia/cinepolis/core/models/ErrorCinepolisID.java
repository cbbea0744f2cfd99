package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Error body of the Cinepolis ID (OAuth) services, where the code is text: {"code": "83", ...}.
 */
public class ErrorCinepolisID extends BaseBean {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
