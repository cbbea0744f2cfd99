/*
 * Turns payment method identifiers into user-facing labels taken from string resources, and looks
 * up a Spreedly iframe address from settings. One getPaymentMethod overload accepts raw method
 * codes and display names as strings; the other takes the MetodoPago enum.
 * getPaymentMethodAnalyticsValue converts an enum constant name to MetodoPago and labels it. All
 * three label methods fall back to the bank-card label for anything they do not name. They go
 * through Context.getString, so labels come back in the device's current locale; the class holds
 * no state.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;

import mx.com.ia.cinepolis.core.models.api.responses.settings.OtherSettings;

public class PaymentMethodUtils {

    /**
     * Several spellings reach the same label: the plain code, its _mix, _tickets and _foods
     * variants, and display names such as "PayPal" or "Kueski Pay". metodoPago must not be null,
     * since switching on a null String throws NullPointerException. Matching is case-sensitive:
     * "paypal" and "PayPal" are both listed, while "PAYPAL" falls to the default.
     */
    public static String getPaymentMethod(String metodoPago, Context context) {
        String metodoPagoPantalla;
        switch (metodoPago) {
            case "bank_card":
            case "bank_card_mix":
            case "bank_card_tickets":
            case "bank_card_foods":
            case "spreedly":
            case "spreedly_mix":
            case "spreedly_tickets":
            case "spreedly_foods":
            // default sits among the bank-card cases, so any code not listed elsewhere, such as
            // "unknown_method", returns the bank-card label. Java lets default appear anywhere in
            // a switch without changing which case matches.
            default:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_bank_card);
                break;
            case "amex":
            case "amex_mix":
            case "amex_tickets":
            case "amex_foods":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_amex_card);
                break;
            case "citibanamex":
            case "citibanamex-spreedly":
            case "citibanamex-bank-card":
            case "Citibanamex":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_citibanamex);
                break;
            case "unpaid_booking_tickets":
                // This is the only label taken from a literal rather than a resource, so it does
                // not follow the device locale.
                metodoPagoPantalla = "Reservación";
                break;
            case "visa_checkout":
            case "visa_checkout_mix":
            case "visa_checkout_tickets":
            case "visa_checkout_foods":
            case "Visa Checkout":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_visa_checkout);
                break;
            case "paypal":
            case "paypal_mix":
            case "paypal_tickets":
            case "paypal_foods":
            case "PayPal":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_paypal);
                break;
            case "cinecash":
            case "cinecash_tickets":
            case "CineCash®":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_cinecash);
                break;
            case "loyalty":
            case "loyalty_tickets":
            case "loyalty_points":
            case "Club Cinépolis®":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_loyalty_points);
                break;
            // Both codes resolve to the annual_pass label, while "cinepass" below resolves to the
            // pass_zero label.
            case "annual_pass":
            case "pass_zero":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_annual_pass);
                break;
            case "cinepass":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_pass_zero);
                break;
            case "c2p":
            case "c2p_tickets":
            case "Click to Pay":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_c2p);
                break;
            case "kueski":
            case "kueski_tickets":
            case "Kueski":
            case "Kueski Pay":
                metodoPagoPantalla = context.getString(R.string.payment_method_label_kueski);
                break;
        }
        return metodoPagoPantalla;
    }


    /**
     * Returns the Spreedly iframe address for CREDIT_CARD_SPREEDLY and CITIBANAMEX_SPREEDLY, the
     * c2p iframe for C2P, and an empty string for every other method. otherSettings is only
     * dereferenced in the first two branches, so it may be null for any other method.
     */
    public static String getUrlSpreedlyByMethodPago(MetodoPago metodoPago, OtherSettings otherSettings) {
        switch (metodoPago) {
            case CREDIT_CARD_SPREEDLY:
            case CITIBANAMEX_SPREEDLY:
                return otherSettings.getSpreedly_iframe();
            case C2P:
                return otherSettings.getSpreedly_c2p_iframe();
            default:
                return "";
        }
    }

    /**
     * Enum counterpart of the string overload; a null metodoPago throws NullPointerException when
     * switched on. Constants not named here, such as VISA_NET, get the default bank-card label.
     */
    public static String getPaymentMethod(MetodoPago metodoPago, Context context) {
        String metodoPagoPantalla;
        switch (metodoPago) {
            case C2P:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_c2p);
                break;
            case CREDIT_CARD:
            case CREDIT_CARD_SPREEDLY:
            default:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_bank_card);
                break;
            case AMEX_CARD:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_amex_card);
                break;
            case CITIBANAMEX:
            case CITIBANAMEX_SPREEDLY:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_citibanamex);
                break;
            case VISA_CHECKOUT:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_visa_checkout);
                break;
            case PAYPAL:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_paypal);
                break;
            case CINECASH:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_cinecash);
                break;
            case CLUB_CINEPOLIS:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_loyalty_points);
                break;
            case ANNUAL_PASS:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_annual_pass);
                break;
            // PASS_ZERO maps to the pass_zero label, whereas the string overload sends the code
            // "pass_zero" to the annual_pass label.
            case PASS_ZERO:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_pass_zero);
                break;
            case KUESKI:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_kueski);
                break;
        }
        return metodoPagoPantalla;
    }

    /**
     * metodoPago must be an exact MetodoPago constant name. "AMEX_CARD" yields the amex_card
     * label, but the API code "amex" makes valueOf throw IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static String getPaymentMethodAnalyticsValue(String metodoPago, Context context) {
        MetodoPago mMetodoPage = MetodoPago.valueOf(metodoPago);
        String metodoPagoPantalla;
        switch (mMetodoPage) {
            case AMEX_CARD:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_amex_card);
                break;
            case CITIBANAMEX:
            case CITIBANAMEX_SPREEDLY:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_citibanamex);
                break;
            case VISA_CHECKOUT:
            // Unlike the enum overload of getPaymentMethod, this method reports VISA_NET with the
            // visa_checkout label.
            case VISA_NET:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_visa_checkout);
                break;
            case PAYPAL:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_paypal);
                break;
            case CINECASH:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_cinecash);
                break;
            case CLUB_CINEPOLIS:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_loyalty_points);
                break;
            case ANNUAL_PASS:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_annual_pass);
                break;
            case PASS_ZERO:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_pass_zero);
                break;
            case KUESKI:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_kueski);
                break;
            case C2P:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_c2p);
                break;
            case CREDIT_CARD:
            case CREDIT_CARD_SPREEDLY:
            default:
                metodoPagoPantalla = context.getString(R.string.payment_method_label_bank_card);
                break;
        }
        return metodoPagoPantalla;
    }
}
