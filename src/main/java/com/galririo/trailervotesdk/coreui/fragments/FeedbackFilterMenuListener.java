/*
 * Maps the picked menu item to a vote-type string on the fragment, labels the button with the
 * item's title, then has the fragment reapply the filter to its loaded votes.
 */
package com.galririo.trailervotesdk.coreui.fragments;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galririo.trailervotesdk.R;

/**
 * Applies the vote type picked in the filter menu to the feedback list and shows it on the filter
 * button.
 */
final class FeedbackFilterMenuListener implements PopupMenu.OnMenuItemClickListener {

    private final ProductFragment fragment;
    private final TextView button;

    FeedbackFilterMenuListener(ProductFragment fragment, TextView button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.feedback_filter_all) {
            // Null stands for no filter, so every vote is shown.
            fragment.feedbackFilter = null;
        } else if (id == R.id.feedback_filter_positive) {
            fragment.feedbackFilter = "positive";
        } else if (id == R.id.feedback_filter_neutral) {
            fragment.feedbackFilter = "neutral";
        } else if (id == R.id.feedback_filter_negative) {
            fragment.feedbackFilter = "negative";
        } else {
            // Items this listener does not know are left unhandled, and neither the filter nor the
            // button label changes.
            return false;
        }
        button.setText(item.getTitle());
        fragment.applyFeedbackFilter();
        return true;
    }
}
