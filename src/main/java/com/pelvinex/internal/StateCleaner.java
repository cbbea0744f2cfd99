package com.pelvinex.internal;

/**
 * Clears the state of a checkout that is exiting: the checkout state and the session timer.
 */
public final class StateCleaner {

    private StateCleaner() {
    }

    public static void clean() {
        AppState.getInstance().reset();
        SessionManager.clear();
    }
}
