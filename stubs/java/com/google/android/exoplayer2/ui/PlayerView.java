package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer's PlayerView: holds the player and the state of its playback controls.
 * There is no video surface or control bar to draw here; showController makes the controls
 * "visible" and, with a positive timeout, hides them again after it, telling the visibility
 * listener each time.
 */
public class PlayerView extends FrameLayout {

    private Player player;
    private int controllerShowTimeoutMs = 5000;
    private boolean controllerVisible;
    private PlayerControlView.VisibilityListener visibilityListener;
    private final Runnable hideController = this::hideController;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    /** Timeout before the controls hide; zero or less keeps them shown. */
    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        if (controllerVisible) {
            scheduleHide();
        }
    }

    public void showController() {
        if (!controllerVisible) {
            controllerVisible = true;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(View.VISIBLE);
            }
        }
        scheduleHide();
    }

    private void hideController() {
        removeCallbacks(hideController);
        if (controllerVisible) {
            controllerVisible = false;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(View.GONE);
            }
        }
    }

    private void scheduleHide() {
        removeCallbacks(hideController);
        if (controllerShowTimeoutMs > 0) {
            postDelayed(hideController, controllerShowTimeoutMs);
        }
    }
}
