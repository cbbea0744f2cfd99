/*
 * Card data for checkout, mapped by Gson so cardNumber, expiryMonth and expiryYear use the JSON
 * keys number, expiry_month and expiry_year.
 */
package com.ia.cinepolis.android.smartphone.compras;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardVisaCheckout implements Serializable {

    public String type;

    @SerializedName("number")
    public String cardNumber;

    @SerializedName("expiry_month")
    public String expiryMonth;

    @SerializedName("expiry_year")
    public String expiryYear;

    public String cvc;
}
