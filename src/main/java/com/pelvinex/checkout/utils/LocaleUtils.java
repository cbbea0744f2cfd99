package com.pelvinex.checkout.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the language the checkout's resources are read in.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * Used when the merchant chose no language: the device language is kept if the checkout
     * supports it; otherwise nothing changes.
     */
    public static void apply(Context context) {
        VisaLocale deviceLocale = VisaLocale.fromLocale(Locale.getDefault());
        if (deviceLocale != null) {
            setLocale(context, deviceLocale);
        }
    }

    /**
     * Returns true when the resources' locale actually changed.
     */
    @SuppressWarnings("deprecation")
    public static boolean setLocale(Context context, VisaLocale visaLocale) {
        if (context == null || visaLocale == null) {
            return false;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale target = visaLocale.getLocale();
        if (target.equals(configuration.locale)) {
            return false;
        }
        Configuration updated = new Configuration(configuration);
        updated.setLocale(target);
        resources.updateConfiguration(updated, resources.getDisplayMetrics());
        return true;
    }
}
