/*
 * Gson model of the purchase reply: status and message come from BaseResponse, and the three
 * booking identifiers are read-only text, null when the reply lacks them.
 */
package com.ia.cinepolis.android.smartphone.api.purchase.models;

import com.google.gson.annotations.SerializedName;
import com.ia.cinepolis.android.smartphone.api.base.BaseResponse;

/**
 * Booking data of a completed purchase.
 */
public class ResponsePurchase extends BaseResponse {

    @SerializedName("booking_id")
    private String bookingID;

    @SerializedName("booking_number")
    private String bookingNumber;

    @SerializedName("transaction_number")
    private String transactionNumber;

    public String getBookingID() {
        return bookingID;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }
}
