/*
 * Serializable error bean; Gson reads status_code into statusCode and reads message by its own
 * name.
 */
package com.ia.cinepolis.android.smartphone.compras;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorConnection implements Serializable {
    @SerializedName("status_code")
    public Integer statusCode;
    public String message;
}
