package com.ia.alimentoscinepolis.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;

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
}
