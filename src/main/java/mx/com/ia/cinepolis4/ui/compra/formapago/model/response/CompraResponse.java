/*
 * Purchase result that Gson can fill from JSON through the SerializedName keys, that can be copied
 * from the core purchase response's tickets confirmation, or that can be built from three
 * identifiers. Among the identifiers only bookingId has a setter, and only that setter replaces
 * null.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.response;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

public class CompraResponse extends BaseBean {
    @SerializedName("booking_number")
    private String bookingNumber;
    @SerializedName("booking_id")
    private String bookingId;
    @SerializedName("transaction_number")
    private String transactionNumber;

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CompraResponse() {

    }

    /**
     * Calls getTicketsConfirmation() once per field, so a null confirmation throws
     * NullPointerException; a null booking id is copied as null, not turned into "0".
     */
    public CompraResponse(mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse compraResponseMx) {
        bookingNumber = compraResponseMx.getTicketsConfirmation().getBooking_number();
        bookingId = compraResponseMx.getTicketsConfirmation().getBooking_id();
        transactionNumber = compraResponseMx.getTicketsConfirmation().getTransaction_number();
        statusCode = compraResponseMx.getTicketsConfirmation().getStatus();
        message = compraResponseMx.getTicketsConfirmation().getMessage();
    }

    /**
     * Leaves statusCode at 0 and message null.
     */
    public CompraResponse(String bookingNumber, String bookingId, String transactionNumber) {
        this.bookingNumber = bookingNumber;
        this.bookingId = bookingId;
        this.transactionNumber = transactionNumber;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }


    public String getBookingId() {
        return bookingId;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setBookingId(String bookingId) {
        // Null becomes "0", so setBookingId(null) makes getBookingId() return "0"; any non-null
        // value is kept as given.
        this.bookingId = bookingId == null ? "0" : bookingId;
    }
}
