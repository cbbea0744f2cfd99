/*
 * AppCompatTextView that attaches a LayoutChangeListener, constructed with this view, to its own
 * layout changes.
 */
package com.galririo.trailervotesdk.coreui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class RotatedTextView extends AppCompatTextView {

  public RotatedTextView(Context context) {
    this(context, null);
  }

  public RotatedTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The other constructors delegate here, so the listener is added once per instance.
   */
  public RotatedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    addOnLayoutChangeListener(new LayoutChangeListener(this));
  }
}
