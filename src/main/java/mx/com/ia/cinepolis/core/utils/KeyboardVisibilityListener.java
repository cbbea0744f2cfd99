/*
 * Registers a global-layout callback on the activity's content view and, on each layout pass,
 * compares how far the visible window frame ends above the root view's bottom with 15% of that
 * height. It calls the listener only when that answer flips. The flag and the Rect live in the
 * anonymous callback, so each registration keeps its own state.
 */
package mx.com.ia.cinepolis.core.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes in an activity.
 */
public class KeyboardVisibilityListener {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean isShowing);
    }

    private KeyboardVisibilityListener() {
    }

    /**
     * The listener hears each change of the keyboard's visibility (not repeated layouts).
     */
    public static void setVisibilityListener(Activity activity, final OnKeyboardVisibilityListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        // Without a content view nothing is registered, and the listener is never called.
        if (root == null) {
            return;
        }
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so no call is made until the keyboard is first seen as shown.
            private boolean wasShowing;
            private final Rect visible = new Rect();

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                // Example: with a root height of 2000 and visible.bottom at 1200, 800 > 300 means
                // shown; with bottom at 1950, 50 < 300 means hidden.
                boolean isShowing = screenHeight - visible.bottom > screenHeight * 0.15;
                if (isShowing != wasShowing) {
                    wasShowing = isShowing;
                    listener.onKeyboardVisibilityChanged(isShowing);
                }
            }
        });
    }
}
