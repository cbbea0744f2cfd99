/*
 * Draws a divider drawable after each visible child of a RecyclerView and reserves room for it
 * through item offsets. The constructors pick the drawable, either the theme's listDivider or one
 * passed in. The orientation field then chooses between a horizontal bar under each child and a
 * vertical bar right of each child. It also chooses between a bottom and a right offset. Dividers
 * are painted in onDrawOver, after the children.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This class adds a divider that separates each row.
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration{
    /**
     * Orientation codes accepted by setOrientation. Any other int makes it throw, so the
     * constructors fail early on a bad value.
     */
    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    /**
     * A one-entry attribute array, so index 0 of the obtained TypedArray is the theme's list
     * divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;
    private int mOrientation;

    /**
     * Reads the divider from the current theme. The TypedArray is recycled as soon as the drawable
     * is taken because it comes from a shared pool.
     */
    public DividerItemDecoration(Context context, int orientation){
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    /**
     * The given drawable becomes the divider in place of the theme value.
     */
    public DividerItemDecoration(Context context, int orientation, Drawable drawable){
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = drawable;
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Each bar spans the parent's width inside its left and right padding and starts just below
     * the child's bottom margin. Example: child bottom 200, bottomMargin 8 and intrinsic height 2
     * give a bar from y 208 to 210.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * Each bar spans the parent's height inside its top and bottom padding and starts right of the
     * child's right margin, as wide as the drawable's intrinsic width.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views with no adapter position, for example ones being removed, return early and keep a
        // zero offset.
        final int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The item count gives the last index as count minus 1. Example: with 5 items, positions 0
        // to 3 get a bottom gap equal to the divider height and position 4 gets none. A count of 0
        // or less gives every item the gap.
        final int lastPosition = state.getItemCount();
        if(mOrientation == VERTICAL_LIST) {
            // No bottom offset after the last item
            if (lastPosition <= 0 || itemPosition != (lastPosition - 1)) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }
        } else{
            // Horizontal mode reserves right-side space on every item, the last one included.
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }


}
