package com.galririo.trailervotesdk.coreui.fragments;

import android.support.annotation.Nullable;
import android.view.View;

import com.galririo.trailervotesdk.core.ResultCallback;
import com.galririo.trailervotesdk.models.Feedback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the loaded votes and shows them through the current filter. The loading indicator is
 * hidden first, because the filter ignores the list while it is visible. A failed load keeps an
 * empty list, so the reload button shows.
 */
final class FeedbackListCallback implements ResultCallback<List<Feedback>> {

    private final ProductFragment fragment;

    FeedbackListCallback(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(@Nullable List<Feedback> feedbacks) {
        fragment.feedbacks = feedbacks != null ? feedbacks : new ArrayList<Feedback>(0);
        if (fragment.feedbackLoadingIndicator != null) {
            fragment.feedbackLoadingIndicator.setVisibility(View.GONE);
        }
        fragment.applyFeedbackFilter();
    }
}
