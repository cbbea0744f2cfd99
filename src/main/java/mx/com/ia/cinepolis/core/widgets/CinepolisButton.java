/*
 * Adds no behaviour of its own: each of the three constructors hands its arguments straight to
 * AppCompatButton, so inflation from layouts and styling work exactly as for that button.
 */
package mx.com.ia.cinepolis.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the app's screens.
 */
public class CinepolisButton extends AppCompatButton {

    public CinepolisButton(Context context) {
        super(context);
    }

    public CinepolisButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CinepolisButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
