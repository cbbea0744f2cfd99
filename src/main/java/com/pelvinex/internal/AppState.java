package com.pelvinex.internal;

import com.pelvinex.checkout.utils.VisaLocale;

/**
 * State of the running checkout: its language, the flow it was launched for, the service session,
 * the remembered user and whether the fingerprint dialog is up. Cleared when the checkout exits.
 */
public final class AppState {

    /**
     * The flow the checkout screen starts with. CHECKOUT is the plain payment flow.
     */
    public enum LaunchMode {
        CHECKOUT,
        FORGOT,
        SIGNIN,
        ADDPI,
        RNC,
        CHALLENGE,
        TERMS
    }

    private static final AppState INSTANCE = new AppState();

    private VisaLocale locale;
    private LaunchMode launchMode = LaunchMode.CHECKOUT;
    private PaymentSession paymentSession;
    private FeatureFlags rememberedData;
    private boolean fingerprintActive;

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    /**
     * The language the merchant asked for, or null to follow the device.
     */
    public synchronized VisaLocale getLocale() {
        return locale;
    }

    public synchronized void setLocale(VisaLocale locale) {
        this.locale = locale;
    }

    public synchronized LaunchMode getLaunchMode() {
        return launchMode;
    }

    public synchronized PaymentSession getPaymentSession() {
        return paymentSession;
    }

    public synchronized FeatureFlags getRememberedData() {
        return rememberedData;
    }

    public synchronized void setFingerprintActive(boolean fingerprintActive) {
        this.fingerprintActive = fingerprintActive;
    }

    /**
     * Back to the state of a checkout that has not started. The remembered user is kept.
     */
    synchronized void reset() {
        locale = null;
        launchMode = LaunchMode.CHECKOUT;
        paymentSession = null;
        fingerprintActive = false;
    }
}
