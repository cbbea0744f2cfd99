package com.auth0.android.authentication;

/**
 * Stand-in for Auth0's AuthenticationException: why an Auth0 login failed (an error code and a
 * description).
 */
public class AuthenticationException extends RuntimeException {

    private final String code;
    private final String description;

    public AuthenticationException(String code, String description) {
        super("An error occurred when trying to authenticate with the server.");
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
