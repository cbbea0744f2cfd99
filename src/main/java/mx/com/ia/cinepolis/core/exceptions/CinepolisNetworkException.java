package mx.com.ia.cinepolis.core.exceptions;

/**
 * The server could not be reached (no connection, timeout, or a gateway timeout reply).
 */
public class CinepolisNetworkException extends CinepolisException {

    public CinepolisNetworkException(String message) {
        super(message);
    }

    public CinepolisNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
