/*
 * URLSpan for policy text that sends clicks to PolicyLinkHandler instead of the default URLSpan
 * handling, and draws the link without an underline.
 */
package com.pelvinex.checkout.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.pelvinex.internal.PolicyLinkHandler;

class PolicyURLSpans extends URLSpan {

	private final String url;

	public PolicyURLSpans(String url) {
		super(url);
		this.url = url;
	}

	@Override   
	public void onClick(View widget) {

		PolicyLinkHandler.reset();
		PolicyLinkHandler.open(url);

	}   

	@Override 
	public void updateDrawState(TextPaint tp) {

		// super applies the default link colour and underline first, and the underline is then
		// turned off.
		super.updateDrawState(tp);
		tp.setUnderlineText(false); //cancelling underline

	}

}
