/*
 * Gson model of the loyalty balance reply; status and message come from BaseResponse, and the
 * balance is kept as the text received.
 */
package com.ia.cinepolis.android.smartphone.api.id.models;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;

/**
 * Loyalty (points) balance of the signed-in user.
 */
public class ResponseLoyaltyDetails extends BaseResponse {

    @SerializedName("balance")
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
