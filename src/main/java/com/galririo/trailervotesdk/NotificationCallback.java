/*
 * Maps the action string of a resolved deep link onto a NotificationAction and hands it, together
 * with the link's url, to the host's listener. The listener is called once per result, even when
 * the link could not be read.
 */
package com.galririo.trailervotesdk;

import android.support.annotation.Nullable;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.utils.net.models.CinepolisGenericDeeplink;

/**
 * Turns a resolved deep link into the notification action the host app performs. Unknown actions
 * and unreadable links become NONE.
 */
final class NotificationCallback implements ResultCallback<CinepolisGenericDeeplink> {

    private final GalriRioSdk sdk;
    private final GalriRioSdk.NotificationActionListener listener;

    NotificationCallback(GalriRioSdk sdk, GalriRioSdk.NotificationActionListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void onResult(@Nullable CinepolisGenericDeeplink deeplink) {
        // NONE with a null url is what the listener gets when the deep link is null, has no
        // action, or names an action the switch doesn't know.
        GalriRioSdk.NotificationAction action = GalriRioSdk.NotificationAction.NONE;
        String url = null;
        if (deeplink != null && deeplink.getAction() != null) {
            // The url is read here but kept only for the three known actions. The default branch
            // clears it again, so an action such as "share" yields (NONE, null).
            url = deeplink.getUrl();
            switch (deeplink.getAction()) {
                case "start_recognition":
                    action = GalriRioSdk.NotificationAction.OPEN_RECOGNITION;
                    break;
                case "movie_showtimes":
                    action = GalriRioSdk.NotificationAction.OPEN_MOVIE_SHOWTIMES;
                    break;
                case "movie_details":
                    action = GalriRioSdk.NotificationAction.OPEN_MOVIE_DETAILS;
                    break;
                default:
                    url = null;
                    break;
            }
        }
        listener.onNotificationAction(action, url);
    }
}
