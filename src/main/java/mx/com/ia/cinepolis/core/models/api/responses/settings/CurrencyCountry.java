/*
 * Holds the country currency settings read by Gson, mapping snake_case keys onto three read-only
 * string fields.
 */
package mx.com.ia.cinepolis.core.models.api.responses.settings;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis.core.models.base.BaseBean;

/**
 * Currency of the country: code, symbol and decimals to show.
 */
public class CurrencyCountry extends BaseBean {

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    /**
     * The digit count arrives as text, so a caller needing a number must parse it and handle null
     * when the key is missing.
     */
    @SerializedName("decimal_digits")
    private String decimalDigits;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDecimalDigits() {
        return decimalDigits;
    }
}
