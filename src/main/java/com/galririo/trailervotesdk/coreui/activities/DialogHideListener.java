package com.galririo.trailervotesdk.coreui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Once the vote dialog has faded out it is hidden, made opaque again and reset for the next match.
 */
final class DialogHideListener extends AnimatorListenerAdapter {

    private final RecognitionActivity activity;

    DialogHideListener(RecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.votingDialog.setVisibility(View.GONE);
        activity.votingDialog.setAlpha(1f);
        activity.votingDialog.reset();
    }
}
