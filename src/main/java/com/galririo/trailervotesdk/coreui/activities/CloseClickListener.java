package com.galririo.trailervotesdk.coreui.activities;

import android.app.Activity;
import android.view.View;

/**
 * Closing the recognition screen ends it with RESULT_OK, like back with nothing else open.
 */
final class CloseClickListener implements View.OnClickListener {

    private final RecognitionActivity activity;

    CloseClickListener(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
