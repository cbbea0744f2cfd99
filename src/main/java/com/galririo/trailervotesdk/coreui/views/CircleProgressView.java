/*
 * Draws a ring arc whose sweep is proportional to progress, starting at the top and running
 * clockwise, with colour and stroke thickness read from XML attributes. setProgress stores the
 * value and invalidates, so each change redraws through onDraw.
 */
package com.galririo.trailervotesdk.coreui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.galririo.trailervotesdk.R;

public class CircleProgressView extends View {

  private Paint paint = new Paint();
  private int thickness = 0;
  private float progress = 0.0f;
  private RectF bounds = new RectF();

  public CircleProgressView(Context context) {
    this(context, null);
  }

  public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
        attrs, R.styleable.CircleProgressView, 0, 0);
    paint.setColor(styledAttrs.getColor(R.styleable.CircleProgressView_color, 0xFF0000FF));
    // Default thickness is 2dp converted to pixels, e.g. 6 px at a density of 3, used when the
    // thickness attribute is absent.
    int thicknessPixels = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 2.0f, getResources().getDisplayMetrics());
    this.thickness = styledAttrs.getDimensionPixelSize(
        R.styleable.CircleProgressView_thickness, thicknessPixels);
    styledAttrs.recycle();

    paint.setStrokeWidth(this.thickness);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
  }

  public float getProgress() {
    return this.progress;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The circle fits the smaller side and is inset by half the stroke, since a stroke is centred
    // on its path; e.g. a 100x80 view with 6 px thickness gives bounds from 3 to 77.
    int boundSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
    float inset = ((float) this.thickness) / 2.0f;
    bounds.top = bounds.left = inset;
    bounds.right = bounds.bottom = boundSize - inset;
    // -90 degrees is the top; progress 0.25 sweeps 90 degrees.
    canvas.drawArc(bounds, -90.0f, 360.0f * progress, false, this.paint);
  }

  public void setProgress(@FloatRange(from = 0.0f, to = 1.0f) float progress) {
    this.progress = progress;
    invalidate();
  }

}
