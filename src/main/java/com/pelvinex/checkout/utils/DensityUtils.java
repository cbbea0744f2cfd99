/*
 * Scales values between dp and px by the display density, and shrinks hint text with a
 * relative-size span.
 */
package com.pelvinex.checkout.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Conversions between density-independent and physical pixels, and hint formatting.
 */
public final class DensityUtils {

    /** Hints are drawn smaller than the text typed over them. */
    private static final float HINT_SCALE = 0.85f;

    private DensityUtils() {
    }

    /**
     * Multiplies by the density factor: 10 dp at density 2.0 gives 20 px. The result stays a
     * float, so rounding is left to the caller.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The inverse of dpToPx: 20 px at density 2.0 gives 10 dp.
     */
    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static CharSequence formatHint(String hint) {
        if (hint == null) {
            return null;
        }
        SpannableString formatted = new SpannableString(hint);
        // The span covers the whole hint. SPAN_INCLUSIVE_INCLUSIVE also shrinks text inserted at
        // either end to 85 percent.
        formatted.setSpan(new RelativeSizeSpan(HINT_SCALE), 0, hint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return formatted;
    }
}
