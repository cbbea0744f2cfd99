package com.pelvinex.internal;

import com.pelvinex.checkout.VisaActivity;

/**
 * The checkout's inactivity timer. Every touch refreshes it; when the checkout comes back to the
 * foreground after more than SESSION_TIMEOUT_MILLIS without a touch, the checkout is closed.
 */
public final class SessionManager {

    static final long SESSION_TIMEOUT_MILLIS = 15 * 60 * 1000L;

    private static SessionManager instance;

    private long lastActivityMillis;

    private SessionManager() {
        lastActivityMillis = System.currentTimeMillis();
    }

    public static synchronized boolean hasSession() {
        return instance != null;
    }

    public static synchronized SessionManager createSession() {
        instance = new SessionManager();
        return instance;
    }

    public static synchronized SessionManager getInstance() {
        return instance;
    }

    static synchronized void clear() {
        instance = null;
    }

    public synchronized void refresh() {
        lastActivityMillis = System.currentTimeMillis();
    }

    /**
     * Called when the checkout screen resumes.
     */
    public void resume() {
        boolean expired;
        synchronized (this) {
            expired = System.currentTimeMillis() - lastActivityMillis > SESSION_TIMEOUT_MILLIS;
        }
        VisaActivity activity = VisaActivity.getInstance();
        if (expired && activity != null) {
            activity.shutdownTheSdk();
        }
    }
}
