/*
 * Paints the divider on top of the rows after they are drawn. For each visible child except the
 * last, the divider spans the list's inner width. It starts just below the child's bottom margin
 * and has the drawable's intrinsic height.
 */
package com.ia.cinepolis.android.smartphone.adapters.decorators;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given divider under every transaction row but the last one.
 */
public class ItemDecoratorCinecashTransactions extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public ItemDecoratorCinecashTransactions(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // The loop stops before the last visible child, which is not always the last item of the
        // adapter; with 0 or 1 children nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
}
