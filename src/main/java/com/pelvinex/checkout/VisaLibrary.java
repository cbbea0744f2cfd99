package com.pelvinex.checkout;

import android.content.Context;
import android.content.Intent;

import com.pelvinex.checkout.utils.CheckoutState;
import com.pelvinex.checkout.utils.VisaEnvironmentConfig;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * This is the main public class of the library. This class provides an API
 * to provide runtime params to the Visa library and start the Visa Checkout
 * flow.
 */
public abstract class VisaLibrary<T extends VisaPaymentInfo> {
    public static final String PAYMENT_SUMMARY = "visaPaymentSummary";
    public static final String VALIDATION_RESULTS = "visaValidationResults";

    // Single instance of the Library.
    private static VisaLibrary<?> sInstance;

    private T paymentInfo;

    // Validation failed
    public static final int ERROR_VALIDATION_FAILED = 400;

    // The current android SDK version is not supported by the library
    public static final int SDK_VERSION_NOT_SUPPORTED = 505;

    // Visa Checkout view could not be initialised
    public static final int VISA_VIEW_INIT_FAILED = 508;

    // OS Version not supported
    public static final int OS_VERSION_NOT_SUPPORTED = 510;

    //Success code
    public static final int RESULT_OK = -1;

    //Code for a cancelled flow
    public static final int RESULT_CANCELED = 0;

    // Failure error code
    public static final int RESULT_FAILED = -121213;

    protected WeakReference<Context> mContext;

    /**
     * Static, so it is shared by every instance and outlives any single one until shutdown clears
     * it.
     */
    protected static WeakReference<Context> mActivityContext;

    private static String TAG = VisaLibrary.class.getSimpleName();

    // True if the library has been initialised and its context is still alive.
    public static boolean isVisaLibraryAvailable() {
        // The context is held weakly, so this turns false once it is collected, even without
        // shutdown.
        return getInstance() != null && getInstance().getContext() != null;
    }

    //Stores the given library as the single instance and applies the environment config.
    protected static VisaLibrary getLibrary(VisaLibrary sLibrary, Context context,
                                            VisaEnvironmentConfig visaEnvironmentConfig) {
        //fail if the config is null
        if(visaEnvironmentConfig == null) {
            // Thrown before CheckoutState or sInstance change, so a failed call leaves any earlier
            // setup in place.
            throw new IllegalArgumentException(decodeString((byte) sEncodedBytes[33],
                    (byte) sEncodedBytes[65], (byte) sEncodedBytes[64]).intern());
        }
        // Initiate all run time parameters to the Visa instance
        CheckoutState.setEnvironmentConfig(visaEnvironmentConfig);

        // Each call replaces the previous instance; the last library passed in wins.
        sInstance = sLibrary;
        // Held weakly so the library never keeps the Context from being collected.
        sInstance.mContext = new WeakReference<>(context);
        return sInstance;
    }

    /**
     * Synchronized on the instance, the same lock the merchant getters use, so they never see a
     * half-set value.
     */
    public synchronized void setPaymentInfo(T paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    protected void populatePurchaseRequest(T paymentInfo) {}

    public synchronized T getPaymentInfo() {
        return paymentInfo;
    }

    public abstract void checkoutWithPayment(T paymentInfo, final int requestCode);
  
    protected abstract Intent getPaymentIntent();

    //Returns the single instance of this class as long as the library has been initialised once.
    public static VisaLibrary<?> getInstance() {
        return sInstance;
    }

    //Unregisters from the event bus, cleans up and drops the held contexts.
    public static synchronized void shutdown() {
        // Checks registration first, so shutdown works whether or not the instance subscribed.
        if(EventBus.getDefault().isRegistered(sInstance)) {
            EventBus.getDefault().unregister(sInstance);
        }
        VisaMcomLibrary.cleanup();
        if(sInstance != null && sInstance.mContext != null) {
            sInstance.mContext.enqueue();
            sInstance.mContext = null;
        }
        // Cleared as well because it is static and would otherwise survive the instance's context.
        mActivityContext = null;
    }

    public abstract void setCustomizationURL(String url);
    
    public synchronized String getExternalClientId() {
    	// Requires setPaymentInfo to have been called with info whose merchant info is set.
    	return paymentInfo.getVisaMerchantInfo().getExternalProfileId();
    }
    
    public synchronized String getMerchantId() {
    	return paymentInfo.getVisaMerchantInfo().getMerchantId();
    }

    public synchronized String getMerchantApiKey() {
        return paymentInfo.getVisaMerchantInfo().getMerchantApiKey();
    }

    public Context getContext() {
        // Null if never initialised, after shutdown, or once the context has been collected.
        return mContext != null ? mContext.get() : null;
    }

    public Context getActivityContext() {
        return mActivityContext != null ? mActivityContext.get() : null;
    }

    private static final byte[] sEncodedBytes = new byte[] { 107, -90, -39, 103, -11, 12,
            -16, -15, 19, 26, -10, -6, 11, 8, -31, 36, -6, 2, -10, 19, 9, -11,
            12, -16, -9, 13, 13, -1, -3, -1, 21, -9, 8, 1, -26, 21, 16, 4, -7,
            10, 1, 32, 15, 2, 3, 7, -82, 82, 4, -1, 9, -11, -3, 3, -67, 80, 9,
            -7, 2, -74, 69, 14, 1, -6, 5, 0, 16, -1, -15, 21, -9, 8, 1 };

    private static int sStateCounter = 0;
    private static int sSeedValue = 240;
    private static int sNextState = 1;

    // Decodes an obfuscated string from sEncodedBytes.
    private static String decodeString(byte fieldsOffset, short fieldsIdx, byte buffer) {
        byte[] decodeBuffer = new byte[(3 * buffer) + 18];
        byte[] escapeFields = sEncodedBytes;
        int i = fieldsOffset;
        int i2 = 40 - fieldsIdx;
        int i3 = 118 - (i * 51);
        int i4 = 0;
        if (escapeFields == null) {
            i3 = (decodeBuffer.length - 1 + i3) - 2;
        }
        while (true) {
            decodeBuffer[i4] = (byte) i3;
            if (i4 == decodeBuffer.length + -1) {
                return new String(decodeBuffer, 0);
            }
            i2++;
            i4++;
            i3 = (i3 + escapeFields[i2]) - 2;
        }
    }
}
