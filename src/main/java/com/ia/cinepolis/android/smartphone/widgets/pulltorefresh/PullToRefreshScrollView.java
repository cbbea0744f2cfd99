/*
 * Adapts a plain ScrollView to the pull-to-refresh base, which receives the ScrollView built here
 * and asks it whether it is at its top or bottom edge before a pull may start.
 */
package com.ia.cinepolis.android.smartphone.widgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Pull to refresh around a ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        // Android saves and restores a view's state, such as its scroll position, only for views
        // that have an id.
        scrollView.setId(View.generateViewId());
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View child = mRefreshableView.getChildAt(0);
        // With no child there is nothing to scroll, so a pull from the end may start at once.
        if (child == null) {
            return true;
        }
        // For example, a 1200 px child in an 800 px view is at its end once scrollY reaches 400.
        return mRefreshableView.getScrollY() >= child.getHeight() - mRefreshableView.getHeight();
    }
}
