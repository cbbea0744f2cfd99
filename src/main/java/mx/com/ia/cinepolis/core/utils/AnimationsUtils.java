package mx.com.ia.cinepolis.core.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Animators of the expandable sections: a height slide and an arrow rotation. The caller starts
 * them.
 */
public class AnimationsUtils {

    public static final long DURATION = 300L;

    /**
     * Hears every height a slide goes through.
     */
    public interface AnimationListener {
        void Update(int height);
    }

    private AnimationsUtils() {
    }

    /**
     * Animates the view's height from start to end (pixels).
     */
    public static ValueAnimator slideAnimator(View view, int start, int end) {
        return slideAnimator(view, start, end, null);
    }

    public static ValueAnimator slideAnimator(final View view, int start, int end, final AnimationListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(valueAnimator -> {
            int value = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
            if (listener != null) {
                listener.Update(value);
            }
        });
        return animator;
    }

    /**
     * Rotates the image from one angle to another (degrees).
     */
    public static ValueAnimator createRotateAnimator(ImageView view, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(DURATION);
        return animator;
    }
}
