package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * View that can be panned with one finger and zoomed with two. Subclasses draw in onDrawPz,
 * applying the pan (mPosX, mPosY) and the zoom (mScaleFactor around mFocusX, mFocusY) to the
 * canvas, and get taps in onTouchUp in their own (unzoomed) coordinates.
 */
public abstract class ZoomView extends View {

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;

    protected float mPosX;
    protected float mPosY;
    protected float mScaleFactor = 1f;
    protected float mFocusX;
    protected float mFocusY;
    /**
     * Area of the content visible at the last draw, in content coordinates.
     */
    protected Rect currentRect = new Rect();

    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float lastTouchX;
    private float lastTouchY;
    private float downX;
    private float downY;
    private boolean moved;
    private boolean scaling;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScaleFactor = Math.max(MIN_ZOOM, Math.min(mScaleFactor * detector.getScaleFactor(), MAX_ZOOM));
                mFocusX = detector.getFocusX();
                mFocusY = detector.getFocusY();
                invalidate();
                return true;
            }
        });
    }

    /**
     * Draws the content; the canvas comes untransformed.
     */
    protected abstract void onDrawPz(Canvas canvas);

    /**
     * A tap (a touch that neither moved nor zoomed), in content coordinates.
     */
    public abstract void onTouchUp(float x, float y);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawPz(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = downX = event.getX();
                lastTouchY = downY = event.getY();
                moved = false;
                scaling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaling = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastTouchX = event.getX(remaining);
                lastTouchY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float x = event.getX();
                    float y = event.getY();
                    if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                        moved = true;
                    }
                    if (moved && mScaleFactor > MIN_ZOOM) {
                        mPosX += x - lastTouchX;
                        mPosY += y - lastTouchY;
                        invalidate();
                    }
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && !scaling) {
                    // Inverse of the canvas transform: translate, then scale around the focus
                    float x = (event.getX() - mPosX - mFocusX) / mScaleFactor + mFocusX;
                    float y = (event.getY() - mPosY - mFocusY) / mScaleFactor + mFocusY;
                    onTouchUp(x, y);
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
