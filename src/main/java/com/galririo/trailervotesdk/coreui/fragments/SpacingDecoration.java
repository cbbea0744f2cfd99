package com.galririo.trailervotesdk.coreui.fragments;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a list by the given number of pixels on every side.
 */
abstract class SpacingDecoration extends RecyclerView.ItemDecoration {

    abstract int spacingPixels();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = spacingPixels();
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
