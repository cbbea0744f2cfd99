package com.pelvinex.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.VisaLibrary;
import com.pelvinex.checkout.VisaMerchantInfo;
import com.pelvinex.checkout.VisaPaymentInfo;

/**
 * The merchant header of the checkout screen: the merchant's logo resource as a bitmap, decoded
 * once and kept until the checkout releases its resources.
 */
public final class HeaderImageProvider {

    private static Bitmap header;
    private static int headerResourceId;

    private HeaderImageProvider() {
    }

    /**
     * Null when there is no checkout, no logo, or the logo is not a bitmap resource.
     */
    public static synchronized Bitmap getHeader() {
        Context context = VisaActivity.getVisaActivityContext();
        VisaLibrary<?> library = VisaLibrary.getInstance();
        if (context == null || library == null) {
            return null;
        }
        VisaPaymentInfo paymentInfo = library.getPaymentInfo();
        VisaMerchantInfo merchantInfo = paymentInfo != null ? paymentInfo.getVisaMerchantInfo() : null;
        if (merchantInfo == null || merchantInfo.getLogoResourceId() == 0) {
            return null;
        }
        if (header == null || headerResourceId != merchantInfo.getLogoResourceId()) {
            headerResourceId = merchantInfo.getLogoResourceId();
            header = BitmapFactory.decodeResource(context.getResources(), headerResourceId);
        }
        return header;
    }

    static synchronized void clear() {
        header = null;
        headerResourceId = 0;
    }
}
