package com.ia.alimentoscinepolis.exceptions;

/**
 * The server could not be reached: no connection, a timeout or a gateway timeout reply.
 */
public class CinepolisNetworkException extends CinepolisException {

    public CinepolisNetworkException(String message) {
        super(message);
    }

    public CinepolisNetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
