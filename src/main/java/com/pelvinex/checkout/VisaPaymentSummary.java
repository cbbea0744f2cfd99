/*
 * Moves the result strings through a Parcel. writeToParcel writes the eight fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Adding or reordering a field therefore means changing both methods together. Null fields survive
 * the round trip because Parcel's writeString and readString accept null.
 */
package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a completed checkout hands back to the merchant app, as the Parcelable extra of the result
 * intent: the encrypted payment data with its key, the call id, and the card and billing details
 * that may be shown to the user. Fields the checkout did not receive stay null.
 */
public class VisaPaymentSummary implements Parcelable {

    private String countryCode;
    private String postalCode;
    private String lastFourDigits;
    private String cardBrand;
    private String cardType;
    private String encPaymentData;
    private String encKey;
    private String callId;

    public VisaPaymentSummary() {
    }

    /**
     * The reads must match writeToParcel field for field. One read out of place shifts every later
     * value into the wrong field.
     */
    protected VisaPaymentSummary(Parcel in) {
        countryCode = in.readString();
        postalCode = in.readString();
        lastFourDigits = in.readString();
        cardBrand = in.readString();
        cardType = in.readString();
        encPaymentData = in.readString();
        encKey = in.readString();
        callId = in.readString();
    }

    /**
     * Android rebuilds the object through this public static field, which must be named CREATOR.
     * newArray lets the framework create typed arrays of summaries.
     */
    public static final Creator<VisaPaymentSummary> CREATOR = new Creator<VisaPaymentSummary>() {
        @Override
        public VisaPaymentSummary createFromParcel(Parcel in) {
            return new VisaPaymentSummary(in);
        }

        @Override
        public VisaPaymentSummary[] newArray(int size) {
            return new VisaPaymentSummary[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(countryCode);
        dest.writeString(postalCode);
        dest.writeString(lastFourDigits);
        dest.writeString(cardBrand);
        dest.writeString(cardType);
        dest.writeString(encPaymentData);
        dest.writeString(encKey);
        dest.writeString(callId);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * The encrypted payload and its key are stored and returned exactly as set. This class never
     * decrypts them.
     */
    public String getEncPaymentData() {
        return encPaymentData;
    }

    public void setEncPaymentData(String encPaymentData) {
        this.encPaymentData = encPaymentData;
    }

    public String getEncKey() {
        return encKey;
    }

    public void setEncKey(String encKey) {
        this.encKey = encKey;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }
}
