/*
 * Turns each app event into a Google Analytics event hit. Every public send method passes a fixed
 * action name and the caller's Bundle to sendEvent. sendEvent puts the category "app" and that
 * action on an EventBuilder, copies each bundle entry as a field and sends the built map through
 * one Tracker. The constructor makes the tracker once per instance from the tracker settings
 * resource, so each instance needs a Context before any send. Apart from the tracker, nothing is
 * kept between hits.
 */
package mx.com.ia.cinepolis.core.managers;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import mx.com.ia.cinepolis.core.R;

/**
 * Sends the app's analytics events. Each send method takes the parameters built by
 * {@link mx.com.ia.cinepolis.core.utils.AnalyticsUtils} and sends them as one event hit, named
 * after the event, with every parameter as a hit field.
 */
public class AnalyticsManager {

    /**
     * Category of every hit; events are told apart only by their action.
     */
    public static final String CATEGORY = "app";

    /**
     * These constants are sent as the hit action, so changing one changes how that event is
     * reported.
     */
    public static final String EVENT_ADD_TO_CART = "add_to_cart";
    public static final String EVENT_BEGIN_CHECKOUT = "begin_checkout";
    public static final String EVENT_CONTACT_FORM = "send_contact_form";
    public static final String EVENT_GOOGLE_WALLET = "add_to_google_wallet";
    public static final String EVENT_OPEN_PROFILE_SECTION = "open_profile_section";
    public static final String EVENT_PAYMENT = "add_payment_info";
    public static final String EVENT_PAYMENT_METHOD_SELECTED = "payment_method_selected";
    public static final String EVENT_PERSONAL_INFO = "personal_info";
    public static final String EVENT_PROMOTION = "select_promotion";
    public static final String EVENT_PURCHASE = "purchase";
    public static final String EVENT_REDIRECT_CLICK = "redirect_click";
    public static final String EVENT_SEARCH_DATE = "search_date";
    public static final String EVENT_SEAT_SELECTED = "seat_selected";
    public static final String EVENT_SHOWTIME_SELECTED = "showtime_selected";

    private final Tracker tracker;

    public AnalyticsManager(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.android_tracker);
    }

    public void sendAddToCart(Bundle data) {
        sendEvent(EVENT_ADD_TO_CART, data);
    }

    public void sendBeginCheckout(Bundle data) {
        sendEvent(EVENT_BEGIN_CHECKOUT, data);
    }

    public void sendContactForm(Bundle data) {
        sendEvent(EVENT_CONTACT_FORM, data);
    }

    public void sendGoogleWalletData(Bundle data) {
        sendEvent(EVENT_GOOGLE_WALLET, data);
    }

    public void sendOpenProfileSectionData(Bundle data) {
        sendEvent(EVENT_OPEN_PROFILE_SECTION, data);
    }

    public void sendPaymentData(Bundle data) {
        sendEvent(EVENT_PAYMENT, data);
    }

    public void sendPaymentMethodSelected(Bundle data) {
        sendEvent(EVENT_PAYMENT_METHOD_SELECTED, data);
    }

    public void sendPersonalInfo(Bundle data) {
        sendEvent(EVENT_PERSONAL_INFO, data);
    }

    public void sendPromotion(Bundle data) {
        sendEvent(EVENT_PROMOTION, data);
    }

    public void sendPurchase(Bundle data) {
        sendEvent(EVENT_PURCHASE, data);
    }

    public void sendRedirectClickData(Bundle data) {
        sendEvent(EVENT_REDIRECT_CLICK, data);
    }

    public void sendSearchDate(Bundle data) {
        sendEvent(EVENT_SEARCH_DATE, data);
    }

    public void sendSeatSelected(Bundle data) {
        sendEvent(EVENT_SEAT_SELECTED, data);
    }

    public void sendShowtimeSelectedData(Bundle data) {
        sendEvent(EVENT_SHOWTIME_SELECTED, data);
    }

    /**
     * Sends one event hit; a parameter without value is left out.
     */
    public void sendEvent(String event, Bundle data) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(CATEGORY)
                .setAction(event);
        // A null bundle still sends a hit, carrying only category and action.
        if (data != null) {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value != null) {
                    // Values of any type become text through String.valueOf, and the bundle key is
                    // used unchanged as the field name: the int 2 under the key "quantity" becomes
                    // the field quantity="2".
                    builder.set(key, String.valueOf(value));
                }
            }
        }
        Map<String, String> hit = builder.build();
        // Sends on each call; nothing is batched or checked here.
        tracker.send(hit);
    }
}
