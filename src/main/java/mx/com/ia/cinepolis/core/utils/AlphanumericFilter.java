/*
 * Removes every character that Character.isLetterOrDigit rejects from the typed or pasted range,
 * so accented letters stay.
 */
package mx.com.ia.cinepolis.core.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that keeps only letters and digits.
 */
public class AlphanumericFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // Returning null keeps the input as typed. For example, "A-1" becomes "A1".
        return changed ? kept.toString() : null;
    }
}
