/*
 * Picks the web-view address for account registration or password recovery from string resources,
 * using the country code saved under CURRENT_COUNTRY in the application's shared preferences. Both
 * methods do the same lookup and fall back to "MX" when no country has been saved.
 */
package mx.com.ia.cinepolis4.utils;

import android.content.Context;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis.core.utils.PreferencesHelper;

public class CurrencyUtils {

    /**
     * Returns the registration address for the saved country. For a code with no case here, such
     * as "US", no case matches and null is returned, so callers must handle null.
     */
    public static String getUrlRegister(Context context) {
        String url = null;
        PreferencesHelper preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        // The default applies only when the key is absent, so a first run with no country chosen
        // gets the MX address.
        String code = preferencesHelper.getString(PreferencesHelper.CURRENT_COUNTRY, "MX");
        // Matching is exact and case-sensitive, so "mx" matches no case and the method returns
        // null.
        switch (code) {
            case "MX":
                url = context.getString(R.string.url_webview_register_mx);
                break;
            case "CO":
                url = context.getString(R.string.url_webview_register_co);
                break;
            case "CR":
                url = context.getString(R.string.url_webview_register_cr);
                break;
            case "GT":
                url = context.getString(R.string.url_webview_register_gt);
                break;
            case "HN":
                url = context.getString(R.string.url_webview_register_hn);
                break;
            case "PA":
                url = context.getString(R.string.url_webview_register_pa);
                break;
            case "PE":
                url = context.getString(R.string.url_webview_register_pe);
                break;
            case "SV":
                url = context.getString(R.string.url_webview_register_sv);
                break;
        }
        return url;
    }

    /**
     * Does the same lookup as getUrlRegister, using the forgot-password resources; an unlisted
     * country code likewise gives null.
     */
    public static String getUrlForgotPassword(Context context) {
        String url = null;
        PreferencesHelper preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        String code = preferencesHelper.getString(PreferencesHelper.CURRENT_COUNTRY, "MX");
        switch (code) {
            case "MX":
                url = context.getString(R.string.url_webview_forgotpassword_mx);
                break;
            case "CO":
                url = context.getString(R.string.url_webview_forgotpassword_co);
                break;
            case "CR":
                url = context.getString(R.string.url_webview_forgotpassword_cr);
                break;
            case "GT":
                url = context.getString(R.string.url_webview_forgotpassword_gt);
                break;
            case "HN":
                url = context.getString(R.string.url_webview_forgotpassword_hn);
                break;
            case "PA":
                url = context.getString(R.string.url_webview_forgotpassword_pa);
                break;
            case "PE":
                url = context.getString(R.string.url_webview_forgotpassword_pe);
                break;
            case "SV":
                url = context.getString(R.string.url_webview_forgotpassword_sv);
                break;
        }
        return url;
    }

}
