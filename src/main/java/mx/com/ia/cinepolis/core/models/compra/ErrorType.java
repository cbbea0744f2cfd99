/*
 * Names the outcomes an error in the purchase flow can lead to; the constants carry no data.
 */
package mx.com.ia.cinepolis.core.models.compra;

public enum ErrorType {
    ERROR_MESSAGE,
    ERROR_QUESTION,
    ERROR_AND_FINISH,
    ERROR_AND_BACK,
    ERROR_AND_CALL_CINETICKET,
    ERROR_AND_EMAIL
}
