/*
 * Identifies a finished purchase by its booking id and transaction number, plus the country code,
 * so the server can issue its wallet pass. The fields go out as booking_id, transaction_number and
 * country_code, start null and are all filled by setters.
 */
package mx.com.ia.cinepolis.core.models.api.requests.purchases;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Request of the Google Wallet pass of a purchase.
 */
public class GoogleWalletRequest extends BaseBean {

    @SerializedName("booking_id")
    private String bookingId;

    @SerializedName("transaction_number")
    private String transactionNumber;

    @SerializedName("country_code")
    private String countryCode;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
