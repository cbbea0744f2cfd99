/*
 * Declares a text transformation contract: produce the displayed form of source text for a view,
 * and react when that view's focus changes.
 */
package com.ia.cinepolis.android.smartphone.method;

import android.graphics.Rect;
import android.view.View;

public interface TransformationMethodCompat {
    public CharSequence getTransformation(CharSequence source, View view);

    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect);
}
