/*
 * Builds the Visa Checkout payment for one purchase, opens the checkout screen, routes its answer
 * back, and runs a device profile of the buyer. A purchase screen creates an instance with its
 * listener and calls initializeVisaCheckoutSdk, then startVisaCheckout. The hosting activity
 * forwards onActivityResult to the static handleActivityResult, which reaches the instance through
 * a shared weak reference and reports to its listener. doProfileVisaCheckout runs apart from the
 * checkout and reports through the same listener. Currency and merchant id start from fixed values
 * in getVisaPaymentInfo and getMerchantInfo. They are replaced by the country's currency and the
 * selected cinema's merchant id when these exist.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import air.Cinepolis.R;

import android.app.Activity;
import android.content.Intent;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.purchase.TrustDefenderProfiler;
import com.pelvinex.checkout.VisaLibrary;
import com.pelvinex.checkout.VisaMcomLibrary;
import com.pelvinex.checkout.VisaMerchantInfo;
import com.pelvinex.checkout.VisaPaymentInfo;
import com.pelvinex.checkout.VisaPaymentSummary;
import com.pelvinex.checkout.utils.VisaEnvironmentConfig;
import com.pelvinex.checkout.utils.VisaLocale;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;
import mx.com.ia.cinepolis.core.utils.CurrencyUtils;

/**
 * Configuración del pago y del comercio para Visa Checkout.
 */
public class ConfigureVisaPaymentInfo {

    /**
     * Set as the merchant API key on every payment that getMerchantInfo builds.
     */
    public static final String VISA_CHECKOUT_API_KEY = "YOUR_VISA_CHECKOUT_API_KEY";
    /**
     * Used to open the checkout and the only request code handleActivityResult accepts, so it must
     * not clash with other request codes of the hosting activity.
     */
    public static final int VISA_CHECKOUT_REQUEST_CODE = 10102;
    /**
     * Mutable, so a change reaches only libraries obtained by later calls to
     * initializeVisaCheckoutSdk.
     */
    public static VisaEnvironmentConfig VISA_CHECKOUT_ENVIRONMENT_CONFIG = VisaEnvironmentConfig.PRODUCTION;
    /**
     * Sent as the merchant's external profile id.
     */
    public static String VISA_CHECKOUT_PROFILE_NAME = "cinepolissdk";

    public static int VCO_PURCHASE_TIMEOUT = 1202;

    /**
     * Result code reported when the buyer closed the checkout: nothing to tell.
     */
    public static final int RESULT_NO_MESSAGE = 6;

    /**
     * Result code reported when the checkout was started before the library was set up.
     */
    public static final int RESULT_NOT_INITIALIZED = 1;

    /**
     * How a purchase screen hears the checkout and the buyer's profile.
     */
    public interface VisaCheckoutResult {
        void onVisaCheckoutSuccess(VisaPaymentSummary visaPaymentSummary);

        void onVisaCheckoutError(VisaPaymentSummary visaPaymentSummary, int result);

        void onVisaCheckoutProfileSuccess(String profile);

        void onVisaCheckoutProfileError();
    }

    /**
     * The checkout screen answers the hosting activity, which passes the answer to
     * handleActivityResult; the last instance that was set up receives it.
     */
    private static WeakReference<ConfigureVisaPaymentInfo> current = new WeakReference<>(null);

    private VisaCheckoutResult listener;
    private Activity activity;
    private Float total;
    private String profileId;

    /**
     * library and paymentInfo stay null until initializeVisaCheckoutSdk runs; startVisaCheckout
     * checks both before opening the checkout.
     */
    private VisaMcomLibrary library;
    private VisaPaymentInfo paymentInfo;
    /**
     * A new one is created by each doProfileVisaCheckout call and kept so
     * cancelProfileVisaCheckout can stop the latest one.
     */
    private TrustDefenderProfiler profiler;

    /**
     * The Visa Checkout payment of one purchase: total is in currency units (not cents) and
     * profileId identifies the purchase (its session).
     */
    public ConfigureVisaPaymentInfo(VisaCheckoutResult listener, Activity activity, Float total, String profileId) {
        // Nothing is set up here; initializeVisaCheckoutSdk must run before startVisaCheckout can
        // open the checkout.
        this.listener = listener;
        this.activity = activity;
        this.total = total;
        this.profileId = profileId;
    }

    /**
     * The payment takes the currency of the current country and the Visa Checkout merchant of the
     * selected cinema, when it has one.
     */
    public void initializeVisaCheckoutSdk() {
        // The cinema is read from stored preferences; when none is stored the description is empty
        // and the fixed merchant id from getMerchantInfo stays.
        Cinema cinema = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        String description = cinema != null ? cinema.getName() : "";
        // A null total becomes 0f. String.valueOf gives the text BigDecimal parses, e.g. 125.5f
        // gives "125.5", used as both subtotal and total.
        paymentInfo = getVisaPaymentInfo(String.valueOf(total != null ? total : 0f), "0", description, profileId);
        String currency = CurrencyUtils.getCurrencyISO();
        // Without a country currency the payment keeps MXN, as set in getVisaPaymentInfo.
        if (currency != null) {
            paymentInfo.setCurrency(currency);
        }
        if (cinema != null && cinema.getSettings() != null && cinema.getSettings().getVcoMerchantId() != null) {
            paymentInfo.getVisaMerchantInfo().setMerchantId(cinema.getSettings().getVcoMerchantId());
        }
        library = VisaMcomLibrary.getLibrary(activity, VISA_CHECKOUT_ENVIRONMENT_CONFIG);
        // Registering here lets handleActivityResult reach this instance; any instance set up
        // later replaces it.
        current = new WeakReference<>(this);
    }

    /**
     * Opens the checkout; its answer comes back through handleActivityResult.
     */
    public void startVisaCheckout() {
        // When initializeVisaCheckoutSdk has not run, RESULT_NOT_INITIALIZED is reported at once
        // instead of opening the checkout.
        if (library == null || paymentInfo == null) {
            listener.onVisaCheckoutError(null, RESULT_NOT_INITIALIZED);
            return;
        }
        // Points current back at this instance, so the answer comes here even if another instance
        // was set up after this one.
        current = new WeakReference<>(this);
        library.checkoutWithPayment(paymentInfo, VISA_CHECKOUT_REQUEST_CODE);
    }

    /**
     * To be called from the hosting activity's onActivityResult. Returns false when the result is
     * not a checkout answer or no checkout is set up.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The weak reference lets the instance be collected once its screen is gone; the result is
        // then left to the caller.
        ConfigureVisaPaymentInfo instance = current.get();
        if (requestCode != VISA_CHECKOUT_REQUEST_CODE || instance == null || instance.listener == null) {
            return false;
        }
        VisaPaymentSummary summary = data != null ? data.getParcelableExtra(VisaLibrary.PAYMENT_SUMMARY) : null;
        // An OK result without a summary is not a success: it falls to the last branch and is
        // reported as an error carrying the OK result code itself.
        if (resultCode == VisaLibrary.RESULT_OK && summary != null) {
            instance.listener.onVisaCheckoutSuccess(summary);
        } else if (resultCode == VisaLibrary.RESULT_CANCELED) {
            // A cancel is mapped to RESULT_NO_MESSAGE; the summary, possibly null, is still passed
            // on.
            instance.listener.onVisaCheckoutError(summary, RESULT_NO_MESSAGE);
        } else {
            instance.listener.onVisaCheckoutError(summary, resultCode);
        }
        // True means the result was consumed, whatever its outcome.
        return true;
    }

    /**
     * Takes the device profile of the buyer for the payment, under the Visa Checkout organization
     * of the settings. The profile arrives in onVisaCheckoutProfileSuccess.
     */
    public void doProfileVisaCheckout(String address, String phone, String email) {
        // Settings and cinema both come from stored preferences. Missing settings give a null
        // organization id, and a missing cinema leaves the cinema and merchant ids unset.
        ConfigurationResponse settings = App.getInstance().getPrefs().getObject("Settings", ConfigurationResponse.class);
        Cinema cinema = App.getInstance().getPrefs().getObject("CINEMA_SELECTED", Cinema.class);
        // The callbacks call listener without a null check, so the listener given to the
        // constructor must be set when the profile completes.
        profiler = new TrustDefenderProfiler(activity, new TrustDefenderProfiler.TrustDefenderProfilerListener() {
            @Override
            public void onProfilerOk(String data) {
                listener.onVisaCheckoutProfileSuccess(data);
            }

            @Override
            public void onProfilerError() {
                listener.onVisaCheckoutProfileError();
            }
        });
        // The purchase's profileId is the profiler's session id, the same value the payment uses
        // as its order id.
        profiler.setIdSesion(profileId);
        profiler.setOrgId(settings != null && settings.others != null ? settings.others.getVisacheckoutOrgId() : null);
        if (cinema != null) {
            profiler.setCinemaIdVista(cinema.getVistaId());
            if (cinema.getSettings() != null) {
                profiler.setMerchantId(cinema.getSettings().getVcoMerchantId());
            }
        }
        // Custom attributes go in the order address, phone, email.
        profiler.setCustomAttributes(Arrays.asList(address, phone, email));
        profiler.doProfile();
    }

    /**
     * Drops a profile answer still pending.
     */
    public void cancelProfileVisaCheckout() {
        // Does nothing when no profile was started.
        if (profiler != null) {
            profiler.cancel();
        }
    }

    /**
     * subtotal must be a decimal string BigDecimal can parse, otherwise NumberFormatException is
     * thrown; the same value becomes subtotal and total.
     */
    public static VisaPaymentInfo getVisaPaymentInfo(String subtotal, String discount, String description, String orderID) {
        VisaPaymentInfo visaPaymentInfo = new VisaPaymentInfo();
        visaPaymentInfo.setCurrency("MXN");
        visaPaymentInfo.setUserReviewAction(VisaPaymentInfo.UserReviewAction.CONTINUE);
        visaPaymentInfo.setDescription(description);
        visaPaymentInfo.setOrderId(orderID);

        visaPaymentInfo.setVisaMerchantInfo(getMerchantInfo());

        BigDecimal bdSBTotal = new BigDecimal(subtotal);
        visaPaymentInfo.setSubtotal(bdSBTotal);
        visaPaymentInfo.setTotal(bdSBTotal);

        return visaPaymentInfo;
    }

    /**
     * Builds the fixed merchant data shared by every payment: key, full data level, logo, display
     * name, external profile and Mexican Spanish locale. initializeVisaCheckoutSdk replaces the
     * merchant id set here when the cinema supplies one.
     */
    private static VisaMerchantInfo getMerchantInfo() {
        VisaMerchantInfo merchantInfo = new VisaMerchantInfo();
        merchantInfo.setMerchantApiKey(VISA_CHECKOUT_API_KEY);
        merchantInfo.setDataLevel(VisaMerchantInfo.MerchantDataLevel.FULL);
        merchantInfo.setLogoResourceId(R.drawable.img_cinepolis_visa_checkout);
        merchantInfo.setDisplayName("Cinépolis");
        merchantInfo.setExternalProfileId(VISA_CHECKOUT_PROFILE_NAME);
        merchantInfo.setMerchantId("123456");
        merchantInfo.setPreferredLocale(VisaLocale.MEXICO_SPANISH);

        return merchantInfo;
    }

    private static List<VisaMerchantInfo.AcceptedCardBrands> getAcceptedCardBrands() {
        List<VisaMerchantInfo.AcceptedCardBrands> acb = new ArrayList<VisaMerchantInfo.AcceptedCardBrands>();
        acb.add(VisaMerchantInfo.AcceptedCardBrands.VISA);
        acb.add(VisaMerchantInfo.AcceptedCardBrands.AMEX);
        acb.add(VisaMerchantInfo.AcceptedCardBrands.MASTERCARD);
        return acb;
    }

    private static List<VisaMerchantInfo.AcceptedShippingRegions> getAcceptedShippingRegions() {
        List<VisaMerchantInfo.AcceptedShippingRegions> acceptedShippingRegions = new ArrayList<VisaMerchantInfo.AcceptedShippingRegions>();
        acceptedShippingRegions.add(VisaMerchantInfo.AcceptedShippingRegions.US);
        acceptedShippingRegions.add(VisaMerchantInfo.AcceptedShippingRegions.MX);
        return acceptedShippingRegions;
    }

    private static List<VisaMerchantInfo.AcceptedBillingRegions> getAcceptedBillingRegions() {
        List<VisaMerchantInfo.AcceptedBillingRegions> acceptedBillingRegions = new ArrayList<VisaMerchantInfo.AcceptedBillingRegions>();
        acceptedBillingRegions.add(VisaMerchantInfo.AcceptedBillingRegions.US);
        acceptedBillingRegions.add(VisaMerchantInfo.AcceptedBillingRegions.MX);
        return acceptedBillingRegions;
    }


}
