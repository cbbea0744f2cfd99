package com.pelvinex.internal;

/**
 * Kinds of checkout events.
 */
public final class EventType {

    /** Which part of the checkout raised the event. */
    public enum Source {
        FINGERPRINT
    }

    private EventType() {
    }
}
