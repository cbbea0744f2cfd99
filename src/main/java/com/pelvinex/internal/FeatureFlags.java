package com.pelvinex.internal;

/**
 * What the checkout remembers about the user on this device, and the features that depend on it.
 * Held by AppState; null there until a user is remembered.
 */
public final class FeatureFlags {

    private final String enrolledFingerprint;

    public FeatureFlags(String enrolledFingerprint) {
        this.enrolledFingerprint = enrolledFingerprint;
    }

    /**
     * True when a user is remembered on this device.
     */
    public static boolean isEnabled() {
        return AppState.getInstance().getRememberedData() != null;
    }

    /**
     * The fingerprint enrolment of the remembered user, or null.
     */
    public static String getEnrolledFingerprint() {
        FeatureFlags remembered = AppState.getInstance().getRememberedData();
        return remembered != null ? remembered.enrolledFingerprint : null;
    }
}
