package mx.com.ia.cinepolis.core.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a view usable while the soft keyboard is open: the view gets a bottom padding as tall as
 * the keyboard, so its content can scroll above it; the padding goes when the keyboard closes.
 */
public class KeyboardUtil {

    private final View decorView;
    private final View contentView;
    private final int originalBottomPadding;

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    decorView.getWindowVisibleDisplayFrame(visible);
                    int screenHeight = decorView.getRootView().getHeight();
                    int keyboardHeight = screenHeight - visible.bottom;
                    int bottom = keyboardHeight > screenHeight * 0.15 ? keyboardHeight : 0;
                    if (contentView.getPaddingBottom() != originalBottomPadding + bottom) {
                        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                                contentView.getPaddingRight(), originalBottomPadding + bottom);
                    }
                }
            };

    public KeyboardUtil(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.originalBottomPadding = contentView.getPaddingBottom();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Stops following the keyboard and puts the padding back.
     */
    public void disable() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                contentView.getPaddingRight(), originalBottomPadding);
    }
}
