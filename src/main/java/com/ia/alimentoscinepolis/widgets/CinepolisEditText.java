package com.ia.alimentoscinepolis.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the food purchase forms (for example the card's security code).
 */
public class CinepolisEditText extends AppCompatEditText {

    public CinepolisEditText(Context context) {
        super(context);
    }

    public CinepolisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CinepolisEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
