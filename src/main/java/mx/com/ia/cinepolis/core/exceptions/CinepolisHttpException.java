package mx.com.ia.cinepolis.core.exceptions;

/**
 * An error reply whose body the server described. responseCode is the code the callers act on
 * (the error code of the body for the codes ResponseUtils picks out, else the HTTP status);
 * httpCodeError is always the HTTP status of the reply.
 */
public class CinepolisHttpException extends CinepolisException {

    private int responseCode;
    private int httpCodeError;

    public CinepolisHttpException(String message) {
        super(message);
    }

    public CinepolisHttpException(String message, int responseCode) {
        this(message, responseCode, responseCode);
    }

    public CinepolisHttpException(String message, int responseCode, int httpCodeError) {
        super(message);
        this.responseCode = responseCode;
        this.httpCodeError = httpCodeError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getHttpCodeError() {
        return httpCodeError;
    }
}
