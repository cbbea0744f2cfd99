package mx.com.ia.cinepolis.core.models.api.responses.purchases.tarjeta;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Respuesta de la compra (Tarjeta)
 */

@SuppressWarnings("unused")
public class CompraResponse extends BaseBean {
    /**
     * id de la compra
     */
    @SerializedName("booking_id")
    private String bookingId;
    /**
     * Numero de boleto
     */
    @SerializedName("booking_number")
    private String bookingNumber;
    /**
     * Numero de la transaccion
     */
    @SerializedName("transaction_number")
    private String transactionNumber;
    /**
     * Estado de compra
     */
    @SerializedName("status_code")
    private int statusCode;
    /**
     * Mensaje de la transaccion
     */
    @SerializedName("message")
    private String message;

    /**
     * statusCode stays 0 unless set here or copied from a confirmation.
     */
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

    /**
     * Constructor por defecto
     */
    public CompraResponse() {
    }

    /**
     * Constructor a partir de la confirmacion de boletos de la respuesta
     *
     * @param compraResponse Respuesta del WS
     */
    public CompraResponse(mx.com.ia.cinepolis.core.models.api.responses.purchases.CompraResponse compraResponse) {
        // getTicketsConfirmation must return non-null, since all five fields are read from it.
        // bookingId is assigned directly, so the null-to-"0" rule of setBookingId does not apply
        // here.
        bookingNumber = compraResponse.getTicketsConfirmation().getBooking_number();
        bookingId = compraResponse.getTicketsConfirmation().getBooking_id();
        transactionNumber = compraResponse.getTicketsConfirmation().getTransaction_number();
        // The status keeps the confirmation's meaning: 1 for success, 0 for error.
        statusCode = compraResponse.getTicketsConfirmation().getStatus();
        message = compraResponse.getTicketsConfirmation().getMessage();
    }

    /**
     * Constructor con los 3 parametros importantes
     *
     * @param bookingNumber     id del ticket
     * @param bookingId         id de la compra
     * @param transactionNumber id de la transaccion
     */
    public CompraResponse(String bookingNumber, String bookingId, String transactionNumber) {
        // Only these three ids are set. statusCode stays 0 and message stays null.
        this.bookingNumber = bookingNumber;
        this.bookingId = bookingId;
        this.transactionNumber = transactionNumber;
    }

    /**
     * @return Numero de ticket
     * @see #bookingNumber
     */
    public String getBookingNumber() {
        return bookingNumber;
    }

    /**
     * @return Numero de compra
     * @see #bookingId
     */
    public String getBookingId() {
        return bookingId;
    }

    /**
     * @return Numero de transaccion
     * @see #transactionNumber
     */
    public String getTransactionNumber() {
        return transactionNumber;
    }

    /**
     * @param id id de la compra; si es null se usa "0"
     * @see #bookingId
     */
    public void setBookingId(String id) {
        // A null id is stored as "0", so getBookingId never returns null after this setter runs.
        this.bookingId = id == null ? "0" : id;
    }

    /**
     * Dummy de la respuesta
     *
     * @return respuesta con valores de prueba
     */
    public static CompraResponse mock() {
        // Test response with all three ids set to "1". statusCode stays 0 and message stays null.
        CompraResponse response = new CompraResponse();
        response.setBookingId("1");
        response.bookingNumber = "1";
        response.transactionNumber = "1";

        return response;
    }
}
