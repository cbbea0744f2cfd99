package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvinex.checkout.utils.VisaEnvironmentConfig;
import com.pelvinex.internal.CancelEvent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * The library the merchant app uses: it keeps the payment info and starts VisaActivity for a
 * result. The result comes back to the starting activity's onActivityResult with the request code
 * given to checkoutWithPayment.
 */
public final class VisaMcomLibrary extends VisaLibrary<VisaPaymentInfo> {

    private String customizationUrl;

    private VisaMcomLibrary() {
    }

    /**
     * Creates the library for this context and environment and makes it the single instance.
     */
    public static VisaMcomLibrary getLibrary(Context context, VisaEnvironmentConfig environmentConfig) {
        return (VisaMcomLibrary) VisaLibrary.getLibrary(new VisaMcomLibrary(), context, environmentConfig);
    }

    /**
     * Drops what an earlier checkout left behind: its sticky cancel event would otherwise reach
     * subscribers of the next one.
     */
    public static void cleanup() {
        EventBus.getDefault().removeStickyEvent(CancelEvent.class);
    }

    /**
     * The context given to getLibrary must be an activity, because the checkout answers through
     * onActivityResult.
     */
    @Override
    public void checkoutWithPayment(VisaPaymentInfo paymentInfo, int requestCode) {
        setPaymentInfo(paymentInfo);
        populatePurchaseRequest(paymentInfo);
        Context context = getContext();
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("The checkout must be started from an activity");
        }
        mActivityContext = new WeakReference<>(context);
        ((Activity) context).startActivityForResult(getPaymentIntent(), requestCode);
    }

    @Override
    protected Intent getPaymentIntent() {
        return new Intent(getContext(), VisaActivity.class);
    }

    @Override
    public void setCustomizationURL(String url) {
        this.customizationUrl = url;
    }
}
