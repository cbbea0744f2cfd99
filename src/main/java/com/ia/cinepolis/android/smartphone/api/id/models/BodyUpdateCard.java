package com.ia.cinepolis.android.smartphone.api.id.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the card update: the loyalty card to link to the signed-in account.
 */
public class BodyUpdateCard {

    @SerializedName("card_number")
    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
