package com.pelvinex.checkout.utils;

/**
 * Process-wide state of the checkout: the environment set when the library was obtained, whether
 * the payment button accepts events (READY), and which options the screens offer.
 */
public final class CheckoutState {

    public static final int IDLE = 0;
    public static final int READY = 1;

    /** All options shown. */
    public static final int MODE_DEFAULT = 0;
    /** The fingerprint dialog hides its "more options" button. */
    public static final int MODE_WITHOUT_MORE_OPTIONS = 1;

    private static final CheckoutState INSTANCE = new CheckoutState();

    private static volatile int state = IDLE;
    private static volatile int mode = MODE_DEFAULT;
    private static volatile VisaEnvironmentConfig environmentConfig;

    private CheckoutState() {
    }

    public static CheckoutState getInstance() {
        return INSTANCE;
    }

    public static void setEnvironmentConfig(VisaEnvironmentConfig config) {
        environmentConfig = config;
    }

    /**
     * The environment of the current session, or null before the library was obtained.
     */
    public static VisaEnvironmentConfig getSession() {
        return environmentConfig;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int newState) {
        state = newState;
    }

    public static int getMode() {
        return mode;
    }

    /**
     * Null until an environment is set.
     */
    public String getServicesBaseUrl() {
        VisaEnvironmentConfig config = environmentConfig;
        return config != null ? config.getServicesBaseUrl() : null;
    }
}
