package com.ia.cinepolis.android.smartphone.utils;

import com.ia.cinepolis.android.smartphone.data.Pais;

/**
 * Country codes for the REST services, from the app's numeric country id.
 */
public class CountryUtils {

    /**
     * The two-letter code of the country (for example 1 gives "MX"); ids without a code give "MX".
     */
    public static String getCountryCode(int idPais) {
        String code = new Pais(idPais).getPais();
        if (code == null || code.isEmpty()) {
            code = new Pais(1).getPais();
        }
        return code;
    }
}
