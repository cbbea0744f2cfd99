package mx.com.ia.cinepolis.core.exceptions;

/**
 * Base of the errors the connection layer hands to its listeners: every failure of a request ends
 * up as this type or one of its subtypes.
 */
public class CinepolisException extends Exception {

    public CinepolisException(String message) {
        super(message);
    }

    public CinepolisException(String message, Throwable cause) {
        super(message, cause);
    }
}
