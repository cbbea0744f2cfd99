/*
 * Turns fingerprint-reader results into dialog updates and checkout events for the dialog fragment
 * it was built with. It reads the fragment's package-visible fields (cancellation signal,
 * listener, icon, tvError) at callback time, so these must be set before authentication starts. A
 * match shows the success icon, then after SUCCESS_DELAY_MILLIS dismisses, clears the
 * fingerprint-active flag and reports code 1. An error that is not the dialog's own cancellation
 * does the same at once with code 2. A non-matching finger only shakes the error text.
 */
package com.pelvinex.checkout.widget;

import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.AppState;
import com.pelvinex.internal.EventType;
import com.pelvinex.internal.CheckoutEvent;

final class FingerprintAuthenticationCallback
        extends FingerprintManager.AuthenticationCallback {
     private static final byte[] ENCODED_BYTES = {
             0x16, 0x02, 0x17, 0x3B,
             (byte) 0xF0, 0x2A, (byte) 0xB9, (byte) 0xE6,
             (byte) 0xFB, 0x06, 0x42, (byte) 0xB5,
             (byte) 0xED, (byte) 0xFA, (byte) 0xFD, (byte) 0xF7,
             0x4C, (byte) 0xE0, 0x14, (byte) 0xF0,
             0x2A, (byte) 0xB9, (byte) 0xE6, (byte) 0xFB,
             0x06, 0x42, (byte) 0xB4, (byte) 0xFF,
             (byte) 0xF2, (byte) 0xF7, 0x01, (byte) 0xFB,
    };

    final FingerprintAuthenticationDialogFragment fragment;

    FingerprintAuthenticationCallback(FingerprintAuthenticationDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED && this.fragment.mCancellationSignal.isCanceled()) {
            // The dialog cancelled its own signal and has already reported its outcome.
            return;
        }
        // All three decode keys come from this one table byte, so the decoded text's length, first
        // character and table position are fixed.
        byte offset = (byte) (ENCODED_BYTES[30] - 1);
        String message = decode(offset, offset, offset).intern() + errString + errorCode;
        this.fragment.dismiss();
        // The flag is cleared after dismiss and before the listener hears the outcome.
        AppState.getInstance().setFingerprintActive(false);
        // Any error other than the dialog's own cancellation ends the flow and reports code 2.
        this.fragment.mListener.onCheckoutEvent(new CheckoutEvent(EventType.Source.FINGERPRINT, 2));
    }

    /**
     * A non-matching finger is not final: the reader keeps listening, so only the visible cue
     * changes and no event is sent.
     */
    public final void onAuthenticationFailed() {
        this.fragment.tvError.setVisibility(View.VISIBLE);
        this.fragment.tvError.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.com_pelvinex_checkout_shake_text));
    }

    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        this.fragment.mIcon.setImageResource(R.drawable.com_pelvinex_checkout_fingerprint_success);
        // The delay keeps the success icon on screen; the runnable runs through the icon's
        // handler, so dismissal and the code-1 event happen later on the UI thread.
        this.fragment.mIcon.postDelayed(new Runnable() {
            public final void run() {
                FingerprintAuthenticationCallback.this.fragment.dismiss();
                AppState.getInstance().setFingerprintActive(false);
                FingerprintAuthenticationCallback.this.fragment.mListener.onCheckoutEvent(new CheckoutEvent(EventType.Source.FINGERPRINT, 1));
            }
        }, FingerprintAuthenticationDialogFragment.SUCCESS_DELAY_MILLIS);
    }

    // Rebuilds a string from ENCODED_BYTES: each next character is the previous one minus the next table byte minus six.
    private static String decode(int offsetKey, int startKey, byte lengthKey) {
        byte[] table = ENCODED_BYTES;
        // Derives its shape from the keys: length 16 − 2·lengthKey, first character 70 −
        // 3·startKey, table reads from 15·offsetKey + 4. With all keys 0 the result is 16
        // characters starting at 70 and reading table[4..17].
        int length = 16 - lengthKey * 2;
        byte[] out = new byte[length];
        int last = length - 1;
        int value = 70 - startKey * 3;
        int index = offsetKey * 15 + 4;
        int pos = 0;
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The high-byte constructor sets each char to its byte's value with a zero high
                // byte, so characters stay in 0–255.
                return new String(out, 0);
            }
            value = -table[index] + value - 6;
            index++;
            pos++;
        }
    }
}
