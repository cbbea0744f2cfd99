package mx.com.ia.cinepolis.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the app's screens; it can show a text as a sentence (first letter in capitals).
 */
public class CinepolisTextView extends AppCompatTextView {

    public CinepolisTextView(Context context) {
        super(context);
    }

    public CinepolisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CinepolisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text with its first letter in capitals.
     */
    public void setTextCapSentences(String text) {
        if (text == null || text.isEmpty()) {
            setText(text);
            return;
        }
        setText(text.substring(0, 1).toUpperCase() + text.substring(1));
    }
}
