package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ia.alimentoscinepolis.App;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.models.api.responses.settings.OtherSettings;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the checkout tests: the stored settings a purchase screen reads, the checkout
 * row of a payment method list, VisaActivity's answer handed back to the purchase activity.
 */
final class CheckoutFixture {

    /** The method list row of the card checkout, as the stand-in server names it. */
    static final String CHECKOUT_ROW = "Visa Checkout";

    private CheckoutFixture() {
    }

    /** Settings as the app keeps them after the settings service (no wallet, no booking fee text); country Costa Rica. */
    static void storeSettings() {
        App.getInstance().getPrefs().saveString("current.country", "CR");
        App.getInstance().getPrefs().clear("KEY_CURRENCY");
        ConfigurationResponse settings = new ConfigurationResponse();
        settings.setOthers(new OtherSettings());
        settings.others.bookingFeeMeesage = "";
        App.getInstance().getPrefs().saveObject("Settings", settings);
    }

    /** The row with the given text in one of the given lists, or null. */
    static View row(Activity activity, String text, int... listIds) {
        for (int id : listIds) {
            RecyclerView list = activity.findViewById(id);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Hands VisaActivity's answer to the request the activity made, as the system does. */
    static void returnFromCheckout(Activity activity, int resultCode, Intent data) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, data);
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
