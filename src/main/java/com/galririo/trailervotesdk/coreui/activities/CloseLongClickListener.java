package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;

/**
 * A long press on close shows or hides the fingerprint and request counters.
 */
final class CloseLongClickListener implements View.OnLongClickListener {

    private final RecognitionActivity activity;

    CloseLongClickListener(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        int visibility = activity.fingerprintsCounter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.fingerprintsCounter.setVisibility(visibility);
        activity.requestsCounter.setVisibility(visibility);
        return true;
    }
}
