package com.pelvinex.internal;

/**
 * An outcome reported by a part of the checkout. For the fingerprint dialog the code is 1 when it
 * was passed, 2 on an error or when it was cancelled and 3 when the user asked for other options.
 */
public final class CheckoutEvent {

    private final EventType.Source source;
    private final int code;

    public CheckoutEvent(EventType.Source source, int code) {
        this.source = source;
        this.code = code;
    }

    public EventType.Source getSource() {
        return source;
    }

    public int getCode() {
        return code;
    }
}
