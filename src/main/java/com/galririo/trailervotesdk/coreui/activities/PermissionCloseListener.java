/*
 * Routes the permission screen's close control to cancel, the same exit as a neutral or negative
 * answer.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;

/**
 * Closing the permission screen cancels it.
 */
final class PermissionCloseListener implements View.OnClickListener {

    private final PermissionActivity activity;

    PermissionCloseListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancel();
    }
}
