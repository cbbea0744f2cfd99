/*
 * Groups the typed characters in fours. Each constructor calls init, which attaches a TextWatcher.
 * After every edit, afterTextChanged strips all whitespace, inserts a space every four characters
 * and writes the text back only when it changed. The formatting flag stops that write from
 * starting another pass, and getCardNumber strips the spaces again.
 */
package mx.com.ia.cinepolis4.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for a card or folio number: while the user types, the characters are shown in groups of
 * four ("1234 5678 9012 3456"); spaces typed by the user are dropped.
 */
public class CreditCardView extends AppCompatEditText {

    private static final int GROUP_SIZE = 4;

    /**
     * True only while the watcher replaces the text itself, so the nested afterTextChanged call
     * returns at once.
     */
    private boolean formatting;

    public CreditCardView(Context context) {
        super(context);
        init();
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // All whitespace goes, including spaces the user typed; "12 345" becomes "12345".
                String digits = s.toString().replaceAll("\\s", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before indexes 4, 8, 12, …: "123456789" becomes "1234 5678 9".
                    if (i > 0 && i % GROUP_SIZE == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Writing only when the text differs ends the cycle and leaves the text untouched
                // when it is already grouped.
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    // This replace triggers afterTextChanged again, which the flag turns into a
                    // no-op.
                    s.replace(0, s.length(), grouped.toString());
                    formatting = false;
                }
            }
        });
    }

    /**
     * The number typed, without the separators.
     */
    public String getCardNumber() {
        // An empty string instead of null when the field has no text.
        return getText() == null ? "" : getText().toString().replaceAll("\\s", "");
    }
}
