package mx.com.ia.cinepolis.core.models.api.responses.purchases;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * {@link BoletosConfirmacion}
 * <p>
 * Clase que representa la respuesta del WS de "Confirmación de Pago de Boletos (móvil)"
 */
@SuppressWarnings("unused")
public class BoletosConfirmacion extends BaseBean {

    /**
     * Estado; 1 en exito 0 en error.
     */
    private int status;
    /**
     * Numero de boleto
     */
    private String booking_number;
    /**
     * id del boleto
     */
    private String booking_id;
    /**
     * Numero de transaccion
     */
    private String transaction_number;
    /**
     * Mensaje de respuesta
     */
    private String message;

    /**
     * @see #status
     */
    public int getStatus() {
        // A missing "status" key leaves the int at 0, which reads the same as an error.
        return status;
    }

    /**
     * @see #booking_number
     */
    public String getBooking_number() {
        // The fields have no @SerializedName, so the underscored field names are the JSON keys as
        // written. Renaming a field, or its getter pair, breaks that match.
        return booking_number;
    }

    /**
     * @see #booking_id
     */
    public String getBooking_id() {
        return booking_id;
    }

    /**
     * @see #transaction_number
     */
    public String getTransaction_number() {
        return transaction_number;
    }

    /**
     * @see #message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @see #status
     */
    public void setStatus(int status) {
        // Setters allow building a confirmation by hand with the same status rule: 1 for success,
        // 0 for error.
        this.status = status;
    }

    /**
     * @see #booking_number
     */
    public void setBooking_number(String booking_number) {
        this.booking_number = booking_number;
    }

    /**
     * @see #booking_id
     */
    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    /**
     * @see #transaction_number
     */
    public void setTransaction_number(String transaction_number) {
        this.transaction_number = transaction_number;
    }

    /**
     * @see #message
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
