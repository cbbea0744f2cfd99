/*
 * Request body written by Gson with the keys of its annotations. The caller fills it through the
 * setters, and it has no getters because it is only written out. Fields never set are null and, by
 * Gson's default, left out of the JSON.
 */
package com.ia.cinepolis.android.smartphone.api.purchase.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a purchase paid with the loyalty card.
 */
public class BodyPurchase {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("type")
    private String type;

    @SerializedName("tcc")
    private String tcc;

    @SerializedName("session_id")
    private String sessionId;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
