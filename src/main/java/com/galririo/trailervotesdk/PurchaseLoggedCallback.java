package com.galririo.trailervotesdk;

import android.content.Context;
import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.utils.notifications.PushNotifications;

/**
 * After a purchase is logged: reminds the user, dated at the showtime, that trailers can be voted
 * on during the movie. Only when recognition is available and the host app named the activity a
 * notification opens.
 */
final class PurchaseLoggedCallback implements ResultCallback<Long> {

    private final GalriRioSdk sdk;
    private final Context context;
    private final long showtimeMillis;

    PurchaseLoggedCallback(GalriRioSdk sdk, Context context, long showtimeMillis) {
        this.sdk = sdk;
        this.context = context;
        this.showtimeMillis = showtimeMillis;
    }

    @Override
    public void onResult(@Nullable Long purchaseMillis) {
        if (purchaseMillis != null && sdk.isRecognitionAvailable() && sdk.getNotificationClass() != null) {
            PushNotifications.showRecognitionReminder(context, sdk.getNotificationClass(), showtimeMillis);
        }
    }
}
