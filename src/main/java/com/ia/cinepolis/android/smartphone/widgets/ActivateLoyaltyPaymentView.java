/*
 * Composite view that inflates the loyalty-payment activation layout into itself from every
 * constructor and keeps references to its container and its activation button.
 */
package com.ia.cinepolis.android.smartphone.widgets;

import air.Cinepolis.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActivateLoyaltyPaymentView extends FrameLayout {
	private static final String TAG = ActivateLoyaltyPaymentView.class.getSimpleName();
	private LinearLayout layoutContainer;
	private Button activate;
	
	public ActivateLoyaltyPaymentView(Context context) {
		super(context);
		init();
	}
	
	public ActivateLoyaltyPaymentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public ActivateLoyaltyPaymentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		// Inflated without a parent, so the layout root's own layout_ attributes are dropped;
		// addView then attaches it with this FrameLayout's default parameters.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_activate_loyalty_payment, null, false);
		
		layoutContainer = (LinearLayout) view.findViewById(R.id.layout_activar_cinecash);
		activate = (Button) view.findViewById(R.id.btn_activar_cinecash);
		
		addView(view);
	}
}
