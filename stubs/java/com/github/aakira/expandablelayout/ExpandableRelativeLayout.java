package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * Stand-in for aakira expandable-layout's ExpandableRelativeLayout: a RelativeLayout whose height
 * animates (300 ms, linear) between 0 (collapsed) and the height its content needs (expanded).
 * It starts collapsed; setExpanded changes the state at once, expand/collapse/toggle animate and
 * report each step to the listener.
 */
public class ExpandableRelativeLayout extends RelativeLayout {

    private static final int DURATION_MS = 300;

    private final TimeInterpolator interpolator = new LinearInterpolator();
    private ExpandableLayoutListener listener;
    private boolean expanded;
    private boolean animating;
    /** The height shown while collapsed or animating; -1 shows the content's own height. */
    private int shownHeight = 0;
    /** The height the content needs, from the last measure. */
    private int contentHeight;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    /**
     * attrs go only to RelativeLayout: this stub reads none of the library's ael_expanded,
     * ael_duration, ael_interpolator or ael_orientation attributes. Every layout starts collapsed
     * and animates vertically for 300 ms, linearly; the library applies the XML values.
     */
    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        contentHeight = getMeasuredHeight();
        if (shownHeight >= 0) {
            setMeasuredDimension(getMeasuredWidth(), shownHeight);
        }
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    /** Shows the layout expanded or collapsed at once, without animation or listener calls. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        shownHeight = expanded ? -1 : 0;
        requestLayout();
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        animateTo(true);
    }

    public void collapse() {
        animateTo(false);
    }

    private void animateTo(boolean open) {
        if (animating) {
            return;
        }
        final int from = shownHeight >= 0 ? shownHeight : contentHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            int to = open ? contentHeight : 0;
            shownHeight = Math.round(from + (to - from) * (float) animation.getAnimatedValue());
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                if (listener != null) {
                    listener.onAnimationStart();
                    if (open) {
                        listener.onPreOpen();
                    } else {
                        listener.onPreClose();
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                expanded = open;
                shownHeight = open ? -1 : 0;
                requestLayout();
                if (listener != null) {
                    listener.onAnimationEnd();
                    if (open) {
                        listener.onOpened();
                    } else {
                        listener.onClosed();
                    }
                }
            }
        });
        animator.start();
    }
}
