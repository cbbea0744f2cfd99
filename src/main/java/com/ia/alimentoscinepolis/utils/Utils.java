package com.ia.alimentoscinepolis.utils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.vorlonsoft.android.rate.AppRate;

import java.lang.ref.WeakReference;

public class Utils {

    public static void inviteToRate(WeakReference<Activity> activityWeakReference, boolean shouldRateApp) {
        if (shouldRateApp) {
            // With zero install days, one launch and zero remind interval, the conditions are met
            // from the first launch. Every call re-applies this setup.
            AppRate.with(activityWeakReference.get())
                    .setInstallDays((byte) 0)
                    .setLaunchTimes((byte) 1)
                    .setRemindInterval((byte) 0)
                    .setShowLaterButton(false)
                    .monitor();
            // For store type 5 the dialog is shown only when Google Play services is not reported
            // missing. Other store types show it directly.
            if (AppRate.with(activityWeakReference.get()).getStoreType() == 5) {
                int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activityWeakReference.get());
                if (result != ConnectionResult.SERVICE_MISSING) {
                    AppRate.showRateDialogIfMeetsConditions(activityWeakReference.get());
                }
            } else {
                AppRate.showRateDialogIfMeetsConditions(activityWeakReference.get());

            }

        }
    }
}
