/*
 * Gson model of the reply to the email lookup; it has only a getter, since Gson fills the field
 * itself.
 */
package com.ia.cinepolis.android.smartphone.api.id.models;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;

/**
 * Email registered for a loyalty card number.
 */
public class ResponseLoyaltyGetEmail extends BaseResponse {

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }
}
