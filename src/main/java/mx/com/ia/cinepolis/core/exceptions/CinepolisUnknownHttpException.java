package mx.com.ia.cinepolis.core.exceptions;

/**
 * An error reply that could not be read as a described error: responseCode keeps the HTTP status
 * (or the code given by the caller).
 */
public class CinepolisUnknownHttpException extends CinepolisException {

    private int responseCode;

    public CinepolisUnknownHttpException(String message, int responseCode) {
        super(message);
        this.responseCode = responseCode;
    }

    public CinepolisUnknownHttpException(String message, Throwable cause, int responseCode) {
        super(message, cause);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
