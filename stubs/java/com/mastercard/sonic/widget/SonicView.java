package com.mastercard.sonic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Mastercard Sonic's SonicView, the view the sonic brand animation plays in. Here a
 * plain, empty view (the brand animation and sound are not available).
 */
public class SonicView extends FrameLayout {

    public SonicView(Context context) {
        super(context);
    }

    public SonicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SonicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
