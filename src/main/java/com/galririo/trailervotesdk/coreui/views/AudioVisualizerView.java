/*
 * Keeps a copy of the latest levels and redraws. Each level gets an equal-width slot across the
 * view with a quarter of the slot left as gap, half on each side.
 */
package com.galririo.trailervotesdk.coreui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bars for the band levels of the sound being listened to, each level from 0 to 1, drawn from the
 * bottom of the view.
 */
public class AudioVisualizerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] levels = new float[0];

    public AudioVisualizerView(Context context) {
        this(context, null);
    }

    public AudioVisualizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setLevels(float[] levels) {
        // Cloned so later changes to the caller's array do not alter the bars; null becomes an
        // empty array, which draws nothing.
        this.levels = levels != null ? levels.clone() : new float[0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (levels.length == 0) {
            return;
        }
        // Example: a 320 px wide view with 16 levels gives 20 px slots and a 5 px gap, so bar i
        // spans 20i+2.5 to 20i+17.5.
        float slot = (float) getWidth() / levels.length;
        float gap = slot / 4f;
        for (int i = 0; i < levels.length; i++) {
            // Clamped so an out-of-range level never draws above the top or below the bottom of
            // the view.
            float level = Math.max(0f, Math.min(1f, levels[i]));
            float left = i * slot + gap / 2f;
            canvas.drawRect(left, getHeight() * (1f - level), left + slot - gap, getHeight(), paint);
        }
    }
}
