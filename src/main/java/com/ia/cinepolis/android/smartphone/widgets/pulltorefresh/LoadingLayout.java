/*
 * Builds a centred row with a spinning progress wheel and a label. The label switches between the
 * three texts given to the constructor as a pull goes on, and the wheel is shown only between
 * refreshing and reset.
 */
package com.ia.cinepolis.android.smartphone.widgets.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header or footer of a PullToRefreshBase: a progress wheel and a label that tells the user to
 * pull, to release, or that the refresh is running.
 */
public class LoadingLayout extends LinearLayout {

    public final ProgressBar mHeaderProgress;
    private final TextView mHeaderText;
    private final String pullLabel;
    private final String releaseLabel;
    private final String refreshingLabel;

    public LoadingLayout(Context context, String pullLabel, String releaseLabel, String refreshingLabel) {
        super(context);
        this.pullLabel = pullLabel;
        this.releaseLabel = releaseLabel;
        this.refreshingLabel = refreshingLabel;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Ten density-independent pixels converted to pixels, for example 20 px at density 2.0. It
        // is used around the row and between the wheel and the label.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderProgress.setIndeterminate(true);
        // GONE rather than invisible, so the label is centred on its own until refreshing shows
        // the wheel.
        mHeaderProgress.setVisibility(View.GONE);
        addView(mHeaderProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mHeaderText = new TextView(context);
        mHeaderText.setPadding(padding, 0, 0, 0);
        mHeaderText.setText(pullLabel);
        addView(mHeaderText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void pullToRefresh() {
        mHeaderText.setText(pullLabel);
    }

    public void releaseToRefresh() {
        mHeaderText.setText(releaseLabel);
    }

    public void refreshing() {
        mHeaderText.setText(refreshingLabel);
        mHeaderProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the same text as pullToRefresh and also hides the wheel again.
     */
    public void reset() {
        mHeaderText.setText(pullLabel);
        mHeaderProgress.setVisibility(View.GONE);
    }
}
