package mx.com.ia.cinepolis.core.utils;

import android.content.Context;

/**
 * Country dependent addresses.
 */
public class CountryUtils {

    private CountryUtils() {
    }

    /**
     * The sign-up page of the stored country (null for a country without one).
     */
    public static String getUrlRegister(Context context) {
        return mx.com.ia.cinepolis4.utils.CurrencyUtils.getUrlRegister(context);
    }
}
