package com.ia.cinepolis.android.smartphone.widgets.observablescroll;

/**
 * Told every time an ObservableScrollView scrolls.
 */
public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
