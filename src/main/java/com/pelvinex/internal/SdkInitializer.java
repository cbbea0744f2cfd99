package com.pelvinex.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.pelvinex.checkout.utils.VisaEnvironmentConfig;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * Starts the SDK for the payment button and tracks the checkout activity. Starting with an
 * environment posts a sticky CardArtEvent, which enables the button; no card art is fetched here,
 * so the event carries none.
 */
public final class SdkInitializer {

    /** Oldest Android version the SDK runs on. */
    static final int MIN_SDK_VERSION = Build.VERSION_CODES.LOLLIPOP;

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    private static WeakReference<Activity> checkoutActivity;

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Remembers the checkout activity being created.
     */
    public static synchronized void register(Activity activity) {
        checkoutActivity = new WeakReference<>(activity);
    }

    /**
     * Called once the registered checkout activity shows its screen: an exit signal left from an
     * earlier run no longer applies to it.
     */
    public static synchronized void start() {
        if (checkoutActivity != null && checkoutActivity.get() != null) {
            EventBus.getDefault().removeStickyEvent(ExitSignalEvent.class);
        }
    }

    public boolean isReady() {
        return Build.VERSION.SDK_INT >= MIN_SDK_VERSION;
    }

    public boolean isSupported(Context context) {
        return context != null && isReady();
    }

    /**
     * Without an environment (the library not obtained yet) nothing is posted and the button keeps
     * its state.
     */
    public synchronized void start(Context context, VisaEnvironmentConfig environmentConfig) {
        if (environmentConfig != null) {
            EventBus.getDefault().postSticky(new CardArtEvent(null));
        }
    }

    /**
     * Drops the events of this start, so the next button starts afresh.
     */
    public synchronized void release() {
        EventBus.getDefault().removeStickyEvent(CardArtEvent.class);
        EventBus.getDefault().removeStickyEvent(ExitSignalEvent.class);
    }
}
