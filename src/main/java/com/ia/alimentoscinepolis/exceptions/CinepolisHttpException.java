package com.ia.alimentoscinepolis.exceptions;

/**
 * An error reply whose body described the failure. responseCode is the code callers act on: the
 * body's error code for the codes ResponseUtils picks out, otherwise the HTTP status.
 */
public class CinepolisHttpException extends CinepolisException {

    private final int responseCode;

    public CinepolisHttpException(String message, int responseCode) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
