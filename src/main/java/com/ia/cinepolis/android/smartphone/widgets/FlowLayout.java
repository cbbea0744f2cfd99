/*
 * Places children in rows, or in columns when vertical, and wraps to a new row when the next child
 * would pass the available size. onMeasure does all the placement: it measures each visible child,
 * works out its offset and stores it in the child's FlowLayout.LayoutParams. onLayout only adds
 * the padding and applies those offsets, so it depends on the offsets from the latest measure
 * pass. The checkLayoutParams and generateLayoutParams overrides make sure every child carries
 * these params.
 */
package com.ia.cinepolis.android.smartphone.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out one after another and starts a new line (or column) when the next child
 * no longer fits. Child margins are honoured when their layout params carry them.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Values for orientation; any value other than HORIZONTAL is laid out as vertical.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int orientation = HORIZONTAL;
    private boolean debugDraw = false;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Spacing in pixels between children on a line and between lines, the flow direction
     * (HORIZONTAL or VERTICAL) and whether the child bounds are outlined.
     */
    public void setStyleParameters(int horizontalSpacing, int verticalSpacing, int orientation, boolean debugDraw) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.orientation = orientation;
        this.debugDraw = debugDraw;
        setWillNotDraw(!debugDraw);
        // Spacing and direction are read only in onMeasure, so a new layout pass is needed before
        // they show.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Usable size inside the padding; in the flow direction it is the limit a line may reach
        // before wrapping.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Length runs along the flow direction (width when horizontal) and thickness across it, so
        // one loop serves both orientations.
        boolean horizontal = orientation == HORIZONTAL;
        int size = horizontal ? sizeWidth : sizeHeight;
        int mode = horizontal ? modeWidth : modeHeight;

        int lineLength = 0;
        int lineThickness = 0;
        int totalLength = 0;
        int totalThickness = 0;
        // Stays 0 before the first child of each line, so spacing goes only between children and
        // never before the first one.
        int prevSpacing = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured against the full spec with nothing marked as used, so a child may be as
            // large as the parent.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int[] margins = margins(child);
            int childLength = (horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight())
                    + (horizontal ? margins[0] + margins[2] : margins[1] + margins[3]);
            int childThickness = (horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth())
                    + (horizontal ? margins[1] + margins[3] : margins[0] + margins[2]);
            int spacing = horizontal ? horizontalSpacing : verticalSpacing;
            int lineSpacing = horizontal ? verticalSpacing : horizontalSpacing;

            // Example: limit 300, spacing 10, widths 120, 120, 100. The second child fits at 130
            // and the line ends at 250. The third needs 250 + 10 + 100 = 360 > 300, so it starts a
            // new line. There is never a wrap with an UNSPECIFIED spec, and the first child of a
            // line stays there even when it is wider than the limit.
            boolean newLine = mode != MeasureSpec.UNSPECIFIED && lineLength > 0
                    && lineLength + prevSpacing + childLength > size;
            if (newLine) {
                // The next line starts below the thickest child of the finished line, plus the
                // line spacing.
                totalThickness += lineThickness + lineSpacing;
                lineLength = 0;
                lineThickness = 0;
                prevSpacing = 0;
            }
            int posLength = lineLength + prevSpacing;
            int posThickness = totalThickness;
            // The offset points past the child's leading margins and leaves out the padding, which
            // onLayout adds.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (horizontal) {
                lp.x = posLength + margins[0];
                lp.y = posThickness + margins[1];
            } else {
                lp.x = posThickness + margins[0];
                lp.y = posLength + margins[1];
            }
            lineLength = posLength + childLength;
            lineThickness = Math.max(lineThickness, childThickness);
            totalLength = Math.max(totalLength, lineLength);
            prevSpacing = spacing;
        }
        // The last line is added without trailing spacing; with no visible children both totals
        // stay 0 and only the padding is measured.
        totalThickness += lineThickness;

        int measuredWidth = (horizontal ? totalLength : totalThickness) + getPaddingLeft() + getPaddingRight();
        int measuredHeight = (horizontal ? totalThickness : totalLength) + getPaddingTop() + getPaddingBottom();
        // resolveSize uses the spec size under EXACTLY and caps the wanted size at the spec size
        // under AT_MOST.
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec),
                resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child's measured size is placed at its stored offset; GONE children were never
        // placed and are skipped here too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.x;
            int top = getPaddingTop() + lp.y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the red outlines lie on top of them.
        if (debugDraw) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), paint);
            }
        }
    }

    private static int[] margins(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) params;
            return new int[]{m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin};
        }
        return new int[]{0, 0, 0, 0};
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /**
     * Margin params that also hold the position worked out in onMeasure.
     */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * Offset of the child inside the padding, written by onMeasure and read by onLayout.
         */
        int x;
        int y;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
