package com.galririo.trailervotesdk.coreui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the app's page in the system settings, where the microphone permission can be granted
 * after it was refused. The permission screen checks again when it resumes.
 */
final class PermissionSettingsListener implements View.OnClickListener {

    private final PermissionActivity activity;

    PermissionSettingsListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.cancel();
        }
    }
}
