/*
 * Stacks a header, the wrapped scrollable view and a footer in a column, and turns vertical drags
 * at either end of the wrapped view into pull-to-refresh. onInterceptTouchEvent decides when a
 * drag becomes a pull and takes over the gesture. onTouchEvent then moves the container through
 * pullEvent, and on release startRefreshing keeps the header or footer shown and calls the
 * listener. The state goes from reset through pull and release while dragging, to refreshing, and
 * back to reset through onRefreshComplete.
 */
package com.ia.cinepolis.android.smartphone.widgets.pulltorefresh;

import air.Cinepolis.R;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical container that wraps a scrollable view: pulling it down while it is at its top, or up
 * while it is at its bottom, past the height of the header starts a refresh and tells the
 * listener. onRefreshComplete puts it back at rest. Children declared inside it in a layout are
 * moved into the wrapped view. Touches that start on an ignored view are left to that view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Told which end the user pulled.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Content moves half as far as the finger: a 150 px drag scrolls 75 px.
     */
    private static final float FRICTION = 2.0f;

    /**
     * Pull and release exist only during a drag; while refreshing, every touch is kept by this
     * view.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    protected T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private final List<View> mIgnoredViews = new ArrayList<View>();

    private OnRefreshListener2<T> mOnRefreshListener;
    private int mState = STATE_RESET;
    private boolean mPullingDown;
    private boolean mIsBeingDragged;
    private boolean mIgnoreGesture;
    private float mInitialY;
    private float mLastY;
    /**
     * False until the constructor has added the header, the wrapped view and the footer; after
     * that, addView sends children into the wrapped view.
     */
    private boolean mLayoutReady;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeaderLayout = new LoadingLayout(context,
                context.getString(R.string.pull_to_refresh_pull_label),
                context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_refreshing_label));
        mFooterLayout = new LoadingLayout(context,
                context.getString(R.string.pull_to_refresh_from_bottom_pull_label),
                context.getString(R.string.pull_to_refresh_from_bottom_release_label),
                context.getString(R.string.pull_to_refresh_refreshing_label));
        mRefreshableView = createRefreshableView(context, attrs);

        super.addView(mHeaderLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 gives the wrapped view all the height that is left after the
        // header and footer.
        super.addView(mRefreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(mFooterLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLayoutReady = true;
    }

    /**
     * Builds the scrollable view to wrap.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the wrapped view shows its first line, so a pull down may start.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the wrapped view shows its last line, so a pull up may start.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final LoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public final LoadingLayout getFooterLayout() {
        return mFooterLayout;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    /**
     * Ends the refresh: labels and progress go back to rest and the header or footer is hidden.
     */
    public final void onRefreshComplete() {
        // Also clears the drag flag, so a drag let go before the release state ends here too.
        // Scrolling back to 0 lets the negative padding hide the header and footer again.
        mState = STATE_RESET;
        mIsBeingDragged = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        scrollTo(0, 0);
    }

    /**
     * Puts the container and the wrapped view back at their top.
     */
    public void resetScroll() {
        scrollTo(0, 0);
        mRefreshableView.scrollTo(0, 0);
    }

    public void addIgnoredView(View view) {
        if (!mIgnoredViews.contains(view)) {
            mIgnoredViews.add(view);
        }
    }

    public void removeIgnoredView(View view) {
        mIgnoredViews.remove(view);
    }

    public void clearIgnoredViews() {
        mIgnoredViews.clear();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!mLayoutReady) {
            super.addView(child, index, params);
            return;
        }
        // Children declared inside this container in a layout end up here; a wrapped view that is
        // not a ViewGroup cannot take them.
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("El contenido no admite vistas hijas");
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Negative padding pushes the header above the top edge and the footer below the bottom
        // edge. For example, a 60 px header sits at -60, and scrolling to -60 reveals it.
        super.onLayout(changed, l, t, r, b);
        // The header sits above the visible area and the footer below it until pulled.
        setPadding(getPaddingLeft(), -mHeaderLayout.getHeight(), getPaddingRight(), -mFooterLayout.getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, the wrapped view gets no touches at all.
        if (isRefreshing()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The flag lasts for the whole gesture, so no move in it can start a pull.
                mIgnoreGesture = isOnIgnoredView(event);
                mInitialY = mLastY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIgnoreGesture) {
                    return false;
                }
                // Measured from the down point, because mLastY moves only once a drag starts. With
                // a slop of 16 px, a 20 px move down while at the top starts a pull down.
                // mInitialY stays at the down point, so the pull distance includes the slop.
                float diff = event.getY() - mLastY;
                if (Math.abs(diff) > mTouchSlop) {
                    if (diff > 0 && isReadyForPullStart()) {
                        mPullingDown = true;
                        mIsBeingDragged = true;
                        mLastY = event.getY();
                    } else if (diff < 0 && isReadyForPullEnd()) {
                        mPullingDown = false;
                        mIsBeingDragged = true;
                        mLastY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent instead of the wrapped
        // view.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isRefreshing()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                // Claims a gesture that no child took, but only when the wrapped view is at its
                // top or bottom.
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // A refresh needs both a drag into the release state and a listener; otherwise
                    // the container springs back.
                    if (mState == STATE_RELEASE && mOnRefreshListener != null) {
                        startRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void pullEvent() {
        int distance;
        LoadingLayout layout;
        if (mPullingDown) {
            // When pulling down, the finger is below the start, so the difference is negative and
            // is clamped to at most 0. Moving back above the start gives 0. Pulling up is the
            // mirror case, clamped to at least 0.
            distance = Math.round(Math.min(mInitialY - mLastY, 0) / FRICTION);
            layout = mHeaderLayout;
        } else {
            distance = Math.round(Math.max(mInitialY - mLastY, 0) / FRICTION);
            layout = mFooterLayout;
        }
        scrollTo(0, distance);
        // The release state is reached once the scroll covers the whole layout; a 60 px header
        // needs a 120 px drag. A layout with height 0 stays in the pull state, and the label
        // changes only when the state changes.
        if (Math.abs(distance) >= layout.getHeight() && layout.getHeight() > 0) {
            if (mState != STATE_RELEASE) {
                mState = STATE_RELEASE;
                layout.releaseToRefresh();
            }
        } else if (mState != STATE_PULL) {
            mState = STATE_PULL;
            layout.pullToRefresh();
        }
    }

    /**
     * Reached only with a listener set. It scrolls exactly the layout's height, so the header or
     * footer stays fully shown during the refresh.
     */
    private void startRefreshing() {
        mState = STATE_REFRESHING;
        if (mPullingDown) {
            mHeaderLayout.refreshing();
            scrollTo(0, -mHeaderLayout.getHeight());
            mOnRefreshListener.onPullDownToRefresh(this);
        } else {
            mFooterLayout.refreshing();
            scrollTo(0, mFooterLayout.getHeight());
            mOnRefreshListener.onPullUpToRefresh(this);
        }
    }

    private boolean isOnIgnoredView(MotionEvent event) {
        Rect rect = new Rect();
        int[] location = new int[2];
        int[] own = new int[2];
        getLocationOnScreen(own);
        // Touch coordinates are relative to this view. Adding its screen position gives screen
        // coordinates, for example (0, 200) plus a touch at (50, 30) gives (50, 230), which are
        // checked against the screen bounds of each visible ignored view.
        float x = event.getX() + own[0];
        float y = event.getY() + own[1];
        for (View view : mIgnoredViews) {
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains((int) x, (int) y)) {
                return true;
            }
        }
        return false;
    }
}
