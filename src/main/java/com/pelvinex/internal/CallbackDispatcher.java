/*
 * Records a payment call's cancellation in UsageTracker as call_cancelled=<id>, once per call id
 * for the life of the process; later dispatches for an id already seen do nothing.
 */
package com.pelvinex.internal;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reports a cancelled payment call once per call id.
 */
public final class CallbackDispatcher {

    private static final CallbackDispatcher INSTANCE = new CallbackDispatcher();

    private final Set<String> dispatchedCallIds = new LinkedHashSet<>();

    private CallbackDispatcher() {
    }

    public static CallbackDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void dispatch(String callId) {
        // Set.add returns false for an id already present, so after dispatch("a") a second
        // dispatch("a") records nothing.
        if (dispatchedCallIds.add(callId)) {
            UsageTracker.track("call_cancelled", callId);
        }
    }
}
