/*
 * Extends the base ID headers with a Content-Type value that IdServices.updateIdCard sends as a
 * header of the card update request.
 */
package com.ia.cinepolis.android.smartphone.api.id.models;

import air.Cinepolis.R;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.api.base.BaseIdHeader;

public class HeaderUpdateCard extends BaseIdHeader {


    /**
     * Read from app string resources in the constructor; the setter can replace it before the call
     * is built.
     */
    @SerializedName("Content-Type")
    private String contenType;

    public HeaderUpdateCard(Context context, String authType, String authToken) {
        super(context, authType, authToken);
        contenType = context.getString(R.string.content_type);
    }

    public String getContenType() {
        return contenType;
    }

    public void setContenType(String contenType) {
        this.contenType = contenType;
    }
}
