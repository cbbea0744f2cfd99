/*
 * Button that swaps its typeface for a bundled Roboto font during construction, picking the bold
 * file only when the typeface already set from attributes has style exactly BOLD.
 */
package com.ia.cinepolis.android.smartphone.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CinepolisButton extends Button {

	public CinepolisButton(Context context) {
		super(context);
		init();
	}

	public CinepolisButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CinepolisButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
		Typeface tf = null;

		// Bold italic does not equal BOLD, so it gets the regular file.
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
