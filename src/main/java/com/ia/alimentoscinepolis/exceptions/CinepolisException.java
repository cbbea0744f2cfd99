package com.ia.alimentoscinepolis.exceptions;

/**
 * Base of the errors the food module's connection layer hands to its listeners.
 */
public class CinepolisException extends Exception {

    public CinepolisException(String message) {
        super(message);
    }

    public CinepolisException(String message, Throwable cause) {
        super(message, cause);
    }
}
