/*
 * Formats money amounts for the country or currency saved in preferences, and maps that country to
 * an ISO currency code. floatToMoney first tries a format built from the CurrencyCountry stored
 * under "KEY_CURRENCY". When that object or its symbol or decimal digits are missing or empty, it
 * falls back to defaultFloatToMoney, which picks a string resource by country code.
 * getCountryCode, read by both the fallback and getCurrencyISO, prefers the stored currency code
 * and otherwise uses the "current.country" preference. The getTotalFloat helpers turn integer cent
 * totals into the float amounts these formatters take.
 */
package mx.com.ia.cinepolis.core.utils;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.models.api.responses.settings.CurrencyCountry;

public class CurrencyUtils {

    public static String floatToMoney(Context context,float valorCentavos){

        String moneyString;

        CurrencyCountry currency = getCurrencyCountry();

        // Every part of the stored format must be present and non-empty; if any is missing, the
        // resource-based fallback is used.
        if( currency != null && currency.getCurrencySymbol() != null && currency.getDecimalDigits() != null && !currency.getDecimalDigits().isEmpty() && !currency.getCurrencySymbol().isEmpty() ){

            // With symbol "$" and digits "2" the pattern is "$%,.2f", so 1234.5 becomes
            // "$1,234.50" (separators follow the default locale). The value is formatted as given,
            // not divided.
            String formatNumber = currency.getCurrencySymbol() + "%,." + currency.getDecimalDigits() + "f";

            moneyString = String.format(formatNumber,valorCentavos);
        }else{

            return defaultFloatToMoney(context,valorCentavos);

        }

        return moneyString;
    }

    /**
     * Returns null for any code other than the eight cases below.
     */
    public static String getCurrencyISO(){
        String currencyISO= null;

        Context context = App.getInstance().getApplicationContext();
        // This may be the stored currency code rather than the country preference, so it only
        // matches a case when it holds one of these two-letter values.
        String currentCountry = getCountryCode();

        switch (currentCountry){
            case "MX":
                currencyISO = context.getString(R.string.currency_iso_mx);
                break;
            case "CR":
                currencyISO = context.getString(R.string.currency_iso_cr);
                break;
            case "CO":
                currencyISO = context.getString(R.string.currency_iso_co);
                break;
            case "PA":
                currencyISO = context.getString(R.string.currency_iso_pa);
                break;
            case "SV":
                currencyISO = context.getString(R.string.currency_iso_sv);
                break;
            case "HN":
                currencyISO = context.getString(R.string.currency_iso_hn);
                break;
            case "GT":
                currencyISO = context.getString(R.string.currency_iso_gt);
                break;
            case "PE":
                currencyISO = context.getString(R.string.currency_iso_pe);
                break;
        }

        return currencyISO;
    }

    private static String defaultFloatToMoney(Context context,float valorCentavos){

        String currentCountry = getCountryCode();

        // Mexican format is the default, so a code outside the cases below is still formatted the
        // Mexican way.
        String format = context.getString(R.string.currency_mx);

        switch (currentCountry){

            case "MX":
                // A positive fractional part picks the format with decimals, and a whole number
                // picks the "_entero" one. For example, 12.5 % 1 = 0.5 uses currency_mx, while
                // 12.0 uses currency_mx_entero. A negative value such as -12.5 gives -0.5 and so
                // also takes the "_entero" format.
                if( valorCentavos % 1 > 0 ){
                    format = context.getString(R.string.currency_mx);
                }else{
                    format = context.getString(R.string.currency_mx_entero);
                }
                break;

            case "CR":
                if( valorCentavos % 1 > 0 ){
                    format = context.getString(R.string.currency_cr);
                }else{
                    format = context.getString(R.string.currency_cr_entero);
                }
                break;
            case "CO":
                if( valorCentavos % 1 > 0 ){
                    format = context.getString(R.string.currency_co);
                }else{
                    format = context.getString(R.string.currency_co_entero);
                }
                break;
            case "PA":
                if( valorCentavos % 1 > 0 ){
                    format = context.getString(R.string.currency_pa);
                }else{
                    format = context.getString(R.string.currency_pa_entero);
                }
                break;
            case "SV":
                if( valorCentavos % 1 > 0 ){
                    format = context.getString(R.string.currency_sv);
                }else{
                    format = context.getString(R.string.currency_sv_entero);
                }
                break;
            case "HN":
                if( valorCentavos % 1 > 0 ){
                    format = context.getString(R.string.currency_hn);
                }else{
                    format = context.getString(R.string.currency_hn_entero);
                }
                break;
            case "GT":
                if( valorCentavos % 1 > 0 ){
                    format = context.getString(R.string.currency_gt);
                }else{
                    format = context.getString(R.string.currency_gt_entero);
                }
                break;
            case "PE":
                if( valorCentavos % 1 > 0 ){
                    format = context.getString(R.string.currency_pe);
                }else{
                    format = context.getString(R.string.currency_pe_entero);
                }
                break;
        }

        return String.format(format,valorCentavos);
    }

    private static String getCountryCode(){
        PreferencesHelper preferencesHelper = App.getInstance().getPrefs();

        String cc = null;

        // This is the same preference key getCurrencyCountry reads.
        CurrencyCountry currency = (CurrencyCountry) preferencesHelper.getSerializable("KEY_CURRENCY");

        if( currency != null && currency.getCurrencyCode() != null && !currency.getCurrencyCode().isEmpty() ){

            cc = currency.getCurrencyCode();

        }else{

            // "MX" is the default when the preference is absent.
            cc = preferencesHelper.getString("current.country", "MX");

        }

        return cc;
    }

    private static CurrencyCountry getCurrencyCountry(){
        PreferencesHelper preferencesHelper = App.getInstance().getPrefs();

        CurrencyCountry currency = (CurrencyCountry) preferencesHelper.getSerializable("KEY_CURRENCY");

        return currency;
    }

    /**
     * Float division keeps the cents: 1250 gives 12.5.
     */
    public static float getTotalFloat(int totalCentavos){
        return totalCentavos/100f;
    }

    public static float getTotalFloat(double totalCentavos){
        // The value is narrowed to float before dividing by 100.
        return (float)totalCentavos/100f;
    }

    /**
     * Only narrows the amount to float; no division by 100.
     */
    public static float getTotalFloatOutDivision(double total){
        return (float)total;
    }

    /**
     * True for the same eight codes the switches above handle. countryCode must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public static boolean isValidCountryCode(String countryCode){
        boolean isValid = true;
        switch (countryCode){
            case "MX":

            case "CR":

            case "CO":

            case "PA":

            case "SV":

            case "HN":

            case "GT":

            case "PE":

                break;
            default:
                isValid = false;
                break;
        }
        return isValid;
    }

}
