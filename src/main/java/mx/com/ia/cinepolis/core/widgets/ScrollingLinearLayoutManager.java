/*
 * Replaces the smooth scroll of a linear layout manager: each call builds a fresh
 * LinearSmoothScroller whose milliseconds per pixel are set from the item distance and the list's
 * size, then starts it toward the target.
 */
package mx.com.ia.cinepolis.core.widgets;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scroll to a position always takes the given duration (ms),
 * however far the position is.
 */
public class ScrollingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds for a whole scroll, read by every scroller built in smoothScrollToPosition.
     */
    private final int duration;

    public ScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout, int duration) {
        super(context, orientation, reverseLayout);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Items between the target and the first visible one, floored at 1 so the speed never
        // divides by zero when they coincide.
        final int distance = Math.max(1, Math.abs(position - findFirstVisibleItemPosition()));
        final int itemSize = getOrientation() == HORIZONTAL
                ? Math.max(1, recyclerView.getWidth())
                : Math.max(1, recyclerView.getHeight());
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // The whole distance takes the fixed duration.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; e.g. duration 500, distance 4, height 1000 gives 500 /
                // 4000 = 0.125, so 4000 pixels take 500 ms.
                return (float) duration / ((float) distance * itemSize);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
