/*
 * Handles new-window requests from the checkout web view. A user tap on a plain link hands that
 * URL to another activity through an intent and declines the window. A tap whose target type is
 * unknown gets a fresh JavaScript-enabled WebView, built on the outer view's activity. That view
 * is returned through the window transport message.
 */
package com.pelvinex.checkout;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ExternalLinkChromeClient extends WebChromeClient {
	/** Source characters of the encoded literals. */
	private static char[] literalChars = {};
	private CheckoutWebView outer;
	
	ExternalLinkChromeClient(CheckoutWebView outerVal) {
        outer = outerVal;
    }
	
	@Override
	public final boolean onCreateWindow(WebView view,
										boolean isDialog,
										boolean isUserGesture, Message resultMsg) { // Handle external links

		// The hit test result describes the element under the most recent touch.
		WebView.HitTestResult result = view.getHitTestResult();
		if (isUserGesture) {
			if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) { // Link
				String url = result.getExtra();
				Intent i = new Intent(decodeLiteral(new int[]{}, false, "").intern(),
						Uri.parse(url));
				view.getContext().startActivity(i);
			} else if (result.getType() == WebView.HitTestResult.UNKNOWN_TYPE) { // Link in an iframe
				WebView wv = new WebView(outer.getActivity());
				wv.getSettings().setJavaScriptEnabled(true);
				((WebView.WebViewTransport) resultMsg.obj).setWebView(wv);
				resultMsg.sendToTarget();
				return true;
			}
		}
		// Returning false means no window is created, which covers requests without a user
		// gesture, other hit types, and links already sent to an intent.
		return false;
	}

	/**
	 * Decodes a literal taken from {@link #literalChars}; key holds offset, length, shift and rotation.
	 */
	private static String decodeLiteral(int[] key, boolean reverse, String mask) {
		try {
			byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
			int offset = key[0];
			int length = key[1];
			int shift = key[2];
			int rotation = key[3];
			char[] chars = new char[length];
			// Copies length characters starting at offset; a range outside literalChars throws,
			// and the catch rethrows that exception unchanged.
			System.arraycopy(literalChars, offset, chars, 0, length);
			if (maskBytes != null) {
				char[] unmasked = new char[length];
				char previous = '\0';
				for (int i = 0; i < length; i++) {
					if (maskBytes[i] == 1) {
						// Each character is doubled, plus one where its mask byte is 1, minus the
						// previous output. For example, 3 with mask 1 gives 7, then 5 with mask 0
						// gives 10 - 7 = 3.
						unmasked[i] = (char) ((chars[i] << 1) + 1 - previous);
					} else {
						unmasked[i] = (char) ((chars[i] << 1) - previous);
					}
					previous = unmasked[i];
				}
				chars = unmasked;
			}
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				// Moves the first rotation characters to the end: "abcde" with rotation 2 becomes
				// "cdeab".
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			if (reverse) {
				char[] reversed = new char[length];
				for (int i = 0; i < length; i++) {
					reversed[i] = chars[length - i - 1];
				}
				chars = reversed;
			}
			if (shift > 0) {
				for (int i = 0; i < length; i++) {
					chars[i] -= key[2];
				}
			}
			return new String(chars);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/** Rethrows any throwable without wrapping it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception escape as if unchecked; the return type only
		// lets call sites write throw.
		throw (T) thrown;
	}
}
