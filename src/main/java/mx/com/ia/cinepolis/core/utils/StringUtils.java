package mx.com.ia.cinepolis.core.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Locale;

import com.ia.alimentoscinepolis.App;
import mx.com.ia.cinepolis.core.R;

public class StringUtils {

    /**
     * Replaces the current primary clip, using description as the clip label.
     */
    public static void copyStringToClipboard(Context context, String description, String urlRestPass) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText(description, urlRestPass);
        clipboard.setPrimaryClip(clip);
    }

    public static String getPrivacePolicyTitle(Context context) {
        String result;
        // Falls back to "MX" when no country is stored. Upper-casing lets a stored "pe" match.
        // Only PE gets the Peru title.
        String country = App.getInstance().getPrefs().getString(PreferencesHelper.CURRENT_COUNTRY, "MX").toUpperCase();
        switch (country) {
            case "PE":
                result = context.getString(R.string.web_title_aviso_privacidad_peru);
                break;
            default:
                result = context.getString(R.string.web_title_aviso_privacidad);
        }
        return result;
    }

    /**
     * Whether the text is a whole number (digits, optionally signed).
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[-+]?\\d+");
    }

    /**
     * The text in lower case with the accented vowels and the cedilla replaced, as the food
     * database search strips them from its columns ("Café" gives "cafe"; "ñ" stays).
     */
    public static String normalizeRemoveAccents(String text) {
        if (text == null) {
            return "";
        }
        return text.toLowerCase(Locale.getDefault())
                .replace('\u00e1', 'a').replace('\u00e3', 'a').replace('\u00e2', 'a')
                .replace('\u00e9', 'e').replace('\u00ea', 'e')
                .replace('\u00ed', 'i')
                .replace('\u00f3', 'o').replace('\u00f5', 'o').replace('\u00f4', 'o')
                .replace('\u00fa', 'u')
                .replace('\u00e7', 'c');
    }

    /**
     * The text without any white space.
     */
    public static String removeSpaces(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }
}
