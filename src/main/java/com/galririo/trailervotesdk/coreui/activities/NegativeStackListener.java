package com.galririo.trailervotesdk.coreui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A card of the negative stack that faded out at depth 2 or more is removed from the screen and
 * from the stack.
 */
final class NegativeStackListener extends AnimatorListenerAdapter {

    private final RecognitionActivity activity;
    private final int depth;
    private final View card;

    NegativeStackListener(RecognitionActivity activity, int depth, View card) {
        this.activity = activity;
        this.depth = depth;
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (depth >= 2) {
            activity.cardsContainer.removeView(card);
            activity.negativeCards.remove(card);
        }
    }
}
