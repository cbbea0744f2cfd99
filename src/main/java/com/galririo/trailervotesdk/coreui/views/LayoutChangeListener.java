package com.galririo.trailervotesdk.coreui.views;

import android.view.View;

/**
 * Keeps a RotatedTextView turned a quarter counter-clockwise about its centre, after every
 * layout, so the text reads bottom to top.
 */
final class LayoutChangeListener implements View.OnLayoutChangeListener {

    private final RotatedTextView view;

    LayoutChangeListener(RotatedTextView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.setPivotX((right - left) / 2f);
        view.setPivotY((bottom - top) / 2f);
        view.setRotation(-90f);
    }
}
