/*
 * Text view that swaps its typeface for a bundled Roboto font during construction, picking the
 * bold file only when the typeface already set from attributes has style exactly BOLD.
 */
package com.ia.cinepolis.android.smartphone.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CinepolisTextView extends TextView {

	public CinepolisTextView(Context context) {
		super(context);
		init();
	}

	public CinepolisTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CinepolisTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	// setTypeFace para un TextView especifico
	public void init() {
		Typeface tf = null;

		// A null typeface, or any style other than plain BOLD such as bold italic, falls through
		// to the regular file.
		if (getTypeface() != null && getTypeface().getStyle() == Typeface.BOLD) {
			tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
		} else {
			tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf");
		}
		if (tf != null) {
			setTypeface(tf);
		}
	}
}
