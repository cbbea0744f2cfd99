package com.pelvinex.internal;

import java.util.ArrayDeque;
import java.util.Deque;

import de.greenrobot.event.EventBus;

/**
 * The checkout screens' own event bus for navigation requests. It keeps the requests it posted, so
 * a screen change can drop the newest one.
 */
public final class NavigationBus {

    public static final NavigationBus instance = new NavigationBus();

    private final EventBus bus = new EventBus();
    private final Deque<Object> history = new ArrayDeque<>();

    private NavigationBus() {
    }

    public void post(Object event) {
        synchronized (history) {
            history.push(event);
        }
        bus.post(event);
    }

    /**
     * Drops the newest navigation request and returns it, or null if there is none.
     */
    public Object pop() {
        synchronized (history) {
            return history.poll();
        }
    }

    void clear() {
        synchronized (history) {
            history.clear();
        }
    }
}
