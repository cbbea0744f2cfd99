package com.pelvinex.internal;

/**
 * Counts the checkouts the user cancelled in this process.
 */
public final class CancelTracker {

    private static final CancelTracker INSTANCE = new CancelTracker();

    private int cancelCount;

    private CancelTracker() {
    }

    public static CancelTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void cancel() {
        cancelCount++;
        UsageTracker.track("cancel", String.valueOf(cancelCount));
    }
}
