/*
 * Handles a launch request once an activity is available. It refuses a second launch while the
 * bridge marks one as running. Otherwise it marks it running, starts the checkout web view
 * activity with two URLs built by the current checkout session, and reports success.
 */
package com.pelvinex.checkout;

import android.app.Activity;
import android.content.Intent;

final class LaunchActivityCallback
        implements ActivityListener
{
    private static long cipherKey = 7992003802362208674L;
    private LaunchCheckoutHandler outer;
    private CheckoutBridge.ResponseCallback callback;

    LaunchActivityCallback(LaunchCheckoutHandler outer, CheckoutBridge.ResponseCallback callback)
    {
        this.outer = outer;
        this.callback = callback;
    }


    @Override
    public final void onActivity(Activity activity) throws Exception {

        // The launched flag lives on the shared bridge and is cleared in its finishFlow, so a
        // repeat launch gets an error until that runs.
        if (outer.outer.activityLaunched) {
            callback.onError(decodeString("").intern());
            return;
        }
        outer.outer.activityLaunched = true;
        Intent intent = new Intent(activity, CheckoutWebViewActivity.class);
        // Assumes the bridge's checkoutSession is already set; StartCheckoutCallback is what
        // assigns it.
        intent.putExtra(decodeString("").intern(), outer.outer.checkoutSession.buildPostUrl());
        intent.putExtra(decodeString("").intern(), outer.outer.checkoutSession.buildLoadUrl());
        activity.startActivity(intent);
        if (callback != null)
            callback.onSuccess(null);
    }

    // The first character is the seed; the rest are XORed with position, seed and key.
    private static String decodeString(String encoded)

    {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char seed = source[0];
        char[] decoded = new char[source.length - 1];

        for (int i = 1; i < source.length; i++) {
            decoded[i - 1] = ((char)(source[i] ^ i * seed ^ cipherKey));
        }
        return new String(decoded);
    }
}
