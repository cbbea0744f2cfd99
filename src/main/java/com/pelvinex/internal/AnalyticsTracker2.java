package com.pelvinex.internal;

/**
 * Records user actions taken on a checkout screen, such as "more options" in the fingerprint
 * dialog, as usage records.
 */
public final class AnalyticsTracker2 {

    private AnalyticsTracker2() {
    }

    public static void track(AnalyticsEvents.Action action, AnalyticsScope scope) {
        UsageTracker.track(action, scope);
    }
}
