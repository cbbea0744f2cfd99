/*
 * Exception that carries a network failure category plus an optional HTTP status, message and
 * response code; each constructor fills a different subset of these public fields depending on the
 * category.
 */
package com.ia.cinepolis.android.smartphone.exceptions;

public class CustomNetworkException extends Exception {

    public int responseCode;
    public String message;
    public int statusHTTP;
    public TypeException typeException;

    public CustomNetworkException(TypeException typeException, int status, String message, int responseCode) {
        // Delegation runs first, so the message set here replaces the empty one stored for
        // HTTP_STATUS_ERROR.
        this(typeException, status);
        this.message = message;
        this.responseCode = responseCode;
    }

    /**
     * Only HTTP_STATUS_ERROR keeps the code: (HTTP_STATUS_ERROR, 404) gives statusHTTP 404 and
     * message "", while any other type gives statusHTTP -1 and leaves the code unused.
     */
    public CustomNetworkException(TypeException typeException, int responseCode) {
        if (typeException.equals(TypeException.HTTP_STATUS_ERROR)) {
            this.statusHTTP = responseCode;
            this.message = "";
        } else {
            this.statusHTTP = -1;
        }
        this.typeException = typeException;
    }

    public CustomNetworkException(TypeException typeException) {
        this.typeException = typeException;
        statusHTTP = -1;
    }

    public enum TypeException {
        OFFLINE,
        HTTP_STATUS_ERROR,
        TIMEOUT,
        PINNING_ERROR,
        IO_EXCEPTION,
        EXCEPTION
    }
}
