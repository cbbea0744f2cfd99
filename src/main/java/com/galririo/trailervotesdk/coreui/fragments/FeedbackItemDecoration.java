/*
 * Gives SpacingDecoration the feedback grid's spacing, reading the tv_feedback_spacing dimension
 * from the fragment's resources each time offsets are asked for.
 */
package com.galririo.trailervotesdk.coreui.fragments;


import com.galririo.trailervotesdk.R;

/**
 * Spacing of the two-column feedback grid.
 */
final class FeedbackItemDecoration extends SpacingDecoration {

    private final ProductFragment fragment;

    FeedbackItemDecoration(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    int spacingPixels() {
        return fragment.getResources().getDimensionPixelSize(R.dimen.tv_feedback_spacing);
    }
}
