package com.pelvinex.internal;

/**
 * Records the screen the user left the checkout from.
 */
public final class ExitAnalytics {

    private ExitAnalytics() {
    }

    public static void record(AnalyticsScope scope) {
        UsageTracker.track("exit", scope.getValue());
    }
}
