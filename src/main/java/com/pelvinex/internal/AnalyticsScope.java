package com.pelvinex.internal;

/**
 * Where an analytics event happened: a checkout screen, or GLOBAL for the payment button.
 */
public enum AnalyticsScope {
    GLOBAL("global"),
    DEFAULT("default"),
    DEFAULT_SCREEN("default_screen"),
    FORGOT("forgot"),
    SIGNIN("signin"),
    ADDPI("add_payment_instrument"),
    RNC("review_and_continue"),
    CHALLENGE("challenge"),
    TERMS("terms"),
    FINGERPRINT("fingerprint");

    private final String value;

    AnalyticsScope(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
