package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import mx.com.ia.cinepolis4.R;

/**
 * Form field that can be marked as wrong: its underline turns to the error color until the mark
 * is removed.
 */
public class CinepolisEditText extends AppCompatEditText {

    private boolean error;

    public CinepolisEditText(Context context) {
        super(context);
    }

    public CinepolisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CinepolisEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks (true) or unmarks (false) the field as wrong.
     */
    public void isError(boolean error) {
        this.error = error;
        int color = ContextCompat.getColor(getContext(), error ? R.color.edit_text_error : R.color.edit_text_normal);
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }

    public boolean hasError() {
        return error;
    }
}
