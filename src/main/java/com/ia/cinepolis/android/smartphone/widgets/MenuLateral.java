package com.ia.cinepolis.android.smartphone.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menus of the main screen: the main menu slides in from the start edge and the profile menu
 * from the end edge. Sliding can be switched off, and a drag that starts on an ignored view (a
 * banner pager, for example) is left to that view instead of opening a menu.
 */
public class MenuLateral extends DrawerLayout {

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final List<View> ignoredViews = new ArrayList<View>();
    private boolean slidingEnabled = true;

    public MenuLateral(Context context) {
        super(context);
    }

    public MenuLateral(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuLateral(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addIgnoredView(View view) {
        if (view != null && !ignoredViews.contains(view)) {
            ignoredViews.add(view);
        }
    }

    public void clearIgnoredViews() {
        ignoredViews.clear();
    }

    /**
     * With false the menus can neither be dragged open nor opened by the menu button.
     */
    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
        setDrawerLockMode(enabled ? LOCK_MODE_UNLOCKED : LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * How a drag may open the menus: TOUCHMODE_MARGIN and TOUCHMODE_FULLSCREEN let it (a menu is
     * dragged in from its edge), TOUCHMODE_NONE does not.
     */
    public void setTouchModeAbove(int touchMode) {
        if (slidingEnabled) {
            setDrawerLockMode(touchMode == TOUCHMODE_NONE ? LOCK_MODE_LOCKED_CLOSED : LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Opens the main menu.
     */
    public void showMenu(boolean animate) {
        if (slidingEnabled) {
            openDrawer(GravityCompat.START, animate);
        }
    }

    /**
     * Opens the main menu when it is closed and closes it when it is open.
     */
    public void toggle() {
        if (isDrawerOpen(GravityCompat.START)) {
            closeDrawer(GravityCompat.START);
        } else if (slidingEnabled) {
            openDrawer(GravityCompat.START);
        }
    }

    private boolean isMenuShowing() {
        return isDrawerOpen(GravityCompat.START) || isDrawerOpen(GravityCompat.END);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isMenuShowing() && event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnIgnoredView(event)) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean isOnIgnoredView(MotionEvent event) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view.getVisibility() == VISIBLE && view.getGlobalVisibleRect(rect)
                    && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }
}
