package com.pelvinex.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvinex.checkout.VisaActivity;

/**
 * Opens the policy links of the checkout's texts in the browser.
 */
public final class PolicyLinkHandler {

    private static String openedUrl;

    private PolicyLinkHandler() {
    }

    public static synchronized void reset() {
        openedUrl = null;
    }

    /**
     * Outside the checkout activity the browser starts in a new task. Without a browser nothing
     * opens.
     */
    public static synchronized void open(String url) {
        Activity activity = VisaActivity.getInstance();
        Context context = activity != null ? activity : VisaActivity.getVisaActivityContext();
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            openedUrl = url;
        } catch (ActivityNotFoundException e) {
            openedUrl = null;
        }
    }
}
