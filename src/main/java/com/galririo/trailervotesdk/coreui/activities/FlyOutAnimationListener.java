/*
 * Removes one card from the activity's cards container once that card's fly-out animation ends.
 */
package com.galririo.trailervotesdk.coreui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Removes a card once it has flown off the screen.
 */
final class FlyOutAnimationListener extends AnimatorListenerAdapter {

    private final RecognitionActivity activity;
    private final View card;

    FlyOutAnimationListener(RecognitionActivity activity, View card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator also calls onAnimationEnd on cancel, so a cancelled fly-out removes the card
        // too.
        activity.cardsContainer.removeView(card);
    }
}
