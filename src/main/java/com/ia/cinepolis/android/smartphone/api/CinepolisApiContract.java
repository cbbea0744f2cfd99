/*
 * Holds the HTTP status codes the API callbacks compare response.code() against; those callbacks
 * switch on OK and UNAUTHORIZED.
 */
package com.ia.cinepolis.android.smartphone.api;

public class CinepolisApiContract {
    public static final int OK = 200;
    public static final int UNAUTHORIZED = 401;
    public static final int CALL = 400;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int INTERNAL_SERVER  = 500;
}
