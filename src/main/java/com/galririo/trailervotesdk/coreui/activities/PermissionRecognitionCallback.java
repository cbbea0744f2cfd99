/*
 * Receives whether recognition could be readied and shows a short toast when it could not.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.support.annotation.Nullable;
import android.widget.Toast;

import com.galririo.trailervotesdk.R;
import com.galririo.trailervotesdk.core.ResultCallback;

/**
 * Tells the user when the device cannot record for recognition after all.
 */
final class PermissionRecognitionCallback implements ResultCallback<Boolean> {

    private final PermissionActivity activity;

    PermissionRecognitionCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@Nullable Boolean ready) {
        // Only Boolean.TRUE passes, so null counts as failure; the application context lets the
        // toast outlive the activity.
        if (!Boolean.TRUE.equals(ready)) {
            Toast.makeText(activity.getApplicationContext(), R.string.tv_recognition_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
