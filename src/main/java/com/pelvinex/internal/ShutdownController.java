package com.pelvinex.internal;

/**
 * Marks the start of a checkout run, after the library's previous state was shut down.
 */
public final class ShutdownController {

    private static final ShutdownController INSTANCE = new ShutdownController();

    private long runStartedAtMillis;

    private ShutdownController() {
    }

    public static ShutdownController getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        runStartedAtMillis = System.currentTimeMillis();
    }
}
