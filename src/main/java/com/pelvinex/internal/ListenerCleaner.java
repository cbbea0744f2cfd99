package com.pelvinex.internal;

/**
 * Drops the navigation requests of a checkout that is exiting.
 */
public final class ListenerCleaner {

    private ListenerCleaner() {
    }

    public static void clean() {
        NavigationBus.instance.clear();
    }
}
