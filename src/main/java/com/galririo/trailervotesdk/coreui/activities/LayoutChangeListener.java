package com.galririo.trailervotesdk.coreui.activities;

import android.view.View;

/**
 * Waits for the listening view's first layout, then brings in the first card, whose position
 * depends on it. It removes itself after that.
 */
final class LayoutChangeListener implements View.OnLayoutChangeListener {

    private final RecognitionActivity activity;

    LayoutChangeListener(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (activity.listeningView.getTop() <= 0) {
            return;
        }
        v.removeOnLayoutChangeListener(this);
        if (activity.cardsContainer.getChildCount() == 0) {
            activity.animateCardIn(activity.createPartnerCard());
        }
    }
}
