package com.ia.cinepolis.android.smartphone.api.base;

import com.google.gson.annotations.SerializedName;

/**
 * Status and message every REST answer carries; error bodies are read as this type.
 */
public class BaseResponse {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
