/*
 * Mutable holder of an integer code and a message, mapped to and from JSON under "code" and
 * "message".
 */
package mx.com.ia.cinepolis.core.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Error body of the REST services: {"code": 1405, "message": "..."}.
 */
public class Error extends BaseBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    /**
     * Empty constructor for the JSON mapping; code stays 0 until it is set.
     */
    public Error() {
    }

    /**
     * In this constructor the message comes before the code.
     */
    public Error(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
