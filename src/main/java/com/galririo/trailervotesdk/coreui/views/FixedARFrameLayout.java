/*
 * Frame layout that can force its own size to a fixed width-to-height ratio and clip its children
 * to rounded corners. Mode 0 keeps the measured width and derives the height, mode 1 keeps the
 * height and derives the width, and -1 leaves measuring untouched. From Lollipop on, rounding
 * comes from a rounded GradientDrawable background plus outline clipping set up once in the
 * constructor; on older versions onSizeChanged rebuilds a rounded-rect Path that dispatchDraw
 * clips to, so it must have run before the first draw.
 */
package com.galririo.trailervotesdk.coreui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galririo.trailervotesdk.R;

final class FixedARFrameLayout extends FrameLayout {

  /**
   * Always -1, 0 or 1 after sanitizeMode.
   */
  private final int mode;
  private final float aspectRatioWidth;
  private final float aspectRatioHeight;
  private final int cornerRadius;

  private Path clipPath;
  private RectF clipBounds;

  public FixedARFrameLayout(@NonNull Context context) {
    this(context, null);
  }

  public FixedARFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FixedARFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(
        attrs, R.styleable.FixedARFrameLayout, 0, 0);
    // A missing mode attribute yields -1; both ratio parts default to 1, a square.
    this.mode = sanitizeMode(styledAttrs.getInt(R.styleable.FixedARFrameLayout_mode, -1));
    this.aspectRatioWidth = styledAttrs.getFloat(R.styleable.FixedARFrameLayout_aspectRatioWidth, 1.0f);
    this.aspectRatioHeight = styledAttrs.getFloat(R.styleable.FixedARFrameLayout_aspectRatioHeight, 1.0f);
    this.cornerRadius = styledAttrs.getDimensionPixelSize(R.styleable.FixedARFrameLayout_cornerRadius, 0);
    styledAttrs.recycle();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setShape(GradientDrawable.RECTANGLE);
      gradientDrawable.setCornerRadius(this.cornerRadius);
      // super.setBackground is used because this class's own setBackground ignores its argument,
      // which also keeps this rounded shape from being replaced later.
      super.setBackground(gradientDrawable);
      setClipToOutline(true);
    }
  }

  /**
   * Any value outside -1..1 falls back to -1, no fixed ratio.
   */
  private static int sanitizeMode(int mode) {
    return mode >= -1 && mode <= 1 ? mode : -1;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && this.cornerRadius > 0) {
      // save and restoreToCount confine the rounded clip to the children's drawing.
      int count = canvas.save();
      canvas.clipPath(this.clipPath);
      super.dispatchDraw(canvas);
      canvas.restoreToCount(count);
    } else {
      super.dispatchDraw(canvas);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The first pass yields a measured size; the kept side is then measured again with EXACTLY
    // specs so children are laid out at the derived size.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (this.mode == 0) {
      int width = getMeasuredWidth();
      // E.g. width 300 with ratio 16:9 gives round(300 * 0.5625) = round(168.75) = 169.
      int height = Math.round(width * (this.aspectRatioHeight / this.aspectRatioWidth));
      super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    } else if (this.mode == 1) {
      int height = getMeasuredHeight();
      // E.g. height 90 with ratio 16:9 gives round(1.777... * 90) = 160.
      int width = Math.round((this.aspectRatioWidth / this.aspectRatioHeight) * height);
      super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
  }

  @Override
  public void setBackground(Drawable background) {
    // Do nothing
  }

  @Override
  public void setBackgroundColor(int color) {
    // Do nothing
  }

  @Override
  public void setBackgroundResource(int resid) {
    // Do nothing
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && this.cornerRadius > 0) {
      if (this.clipPath == null) {
        this.clipPath = new Path();
      }

      if (this.clipBounds == null) {
        this.clipBounds = new RectF();
      }

      // The path is reused and reset on each size change so the corners follow the new bounds.
      this.clipBounds.top = 0.0f;
      this.clipBounds.left = 0.0f;
      this.clipBounds.right = width;
      this.clipBounds.bottom = height;
      this.clipPath.reset();
      this.clipPath.addRoundRect(this.clipBounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
      this.clipPath.close();
    }
  }

}
