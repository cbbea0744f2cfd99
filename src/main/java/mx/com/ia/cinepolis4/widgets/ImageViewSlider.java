/*
 * Takes the width the superclass measured and sets the height to nine sixteenths of it, overriding
 * the height the layout asked for.
 */
package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of the home banner carousel: as wide as its parent and high in the banners' 16:9 ratio.
 */
public class ImageViewSlider extends AppCompatImageView {

    /**
     * 9 / 16 = 0.5625, the height per unit of width.
     */
    private static final float RATIO = 9f / 16f;

    public ImageViewSlider(Context context) {
        super(context);
    }

    public ImageViewSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // For a width of 1080, 1080 × 0.5625 = 607.5, which rounds to a height of 608.
        setMeasuredDimension(width, Math.round(width * RATIO));
    }
}
