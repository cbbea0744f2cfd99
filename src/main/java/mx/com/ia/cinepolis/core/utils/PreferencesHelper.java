package mx.com.ia.cinepolis.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.Serializable;

import mx.com.ia.cinepolis.core.R;
import mx.com.ia.cinepolis.core.models.api.responses.settings.ConfigurationResponse;

import mx.com.ia.cinepolis4.utils.ParseUtil;

/**
 * Every key below lives in the one private preferences file named by PREFERENCES_NAME, so two
 * constants with the same string would read and write the same value. Each key must also keep one
 * value type, because SharedPreferences throws ClassCastException when a key is read back as
 * another type.
 */
public class PreferencesHelper {
    public static final String SHOW_LOADING = "show.loading";
    public static final String USER_DATA = "USER_DATA";
    public static final String ANNUAL_PASS_ENABLED =  "ANNUAL_PASS_ENABLED";
    private static final String PREFERENCES_NAME = "cinepolis.preferences";

    public static final String IS_FROM_LOCATION = "is.from.location";

    public static final String CURRENT_CATEGORY = "curren.category";
    public static final String CURRENT_CITY = "current.city";
    public static final String CURRENT_COUNTRY = "current.country";
    public static final String CURRENT_CITY_NAME = "current.city.name";
    public static final String CURRENT_COUNTRY_NAME = "current.country.name";
    public static final String CURRENT_TITLE_FILTER = "curren.title.filter";

    public static final String LOCATION_ALLOWED = "location.granted";
    public static final String LOCATION_FIRST_RUN = "first.run.location";
    public static final String LOCATION_LAT = "location.lat";
    public static final String LOCATION_LONG = "location.long";

    public static final String CLUB_CINEPOLISID_PHOTO = "clubcinepolisid.photo";
    public static final String CLUB_CINEPOLISID_TOKEN = "clubcinepolisid.token";
    public static final String CLUB_CINEPOLISID_REFRESH_TOKEN = "clubcinepolisid.refreshtoken";

    @Deprecated
    public static final String CLUB_CINEPOLIS_TARJETA = "clubcinepolis.tarjeta";
    @Deprecated
    public static final String CLUB_CINEPOLIS_PIN = "clubcinepolis.pin";

    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String KEY_ANNUAL_PASS = "KEY_ANNUAL_PASS";
    public static final String KEY_USE_ANNUAL_PASS = "KEY_USE_ANNUAL_PASS";
    public static final String KEY_DATE_SELECTED = "KEY_DATE_SELECTED";

    public static final String ITEM_POSITION_FILTER = "item.filter";
    public static final String FILTER_CINEMA = "filter.cinema";

    public static final String CURRENT_CITY_SETTINGS = "current.city.settings";

    public static final String KEY_NUMBER_TRANSACTION_INVOICING = "KEY_NUMBER_TRANSACTION_INVOICING";
    public static final String KEY_CINEMA_ID_INVOICING = "KEY_CINEMA_ID_INVOICING";

    public static final String KEY_FB_INITIALIZATED = "KEY_FB_INITIALIZATED";

    public static final String KEY_BOOKING_ID = "KEY_BOOKING_ID";

    public static final String KEY_TIME_SESION = "TIME_SESSION";

    public static final String KEY_LOYALTY_DETAILS = "KEY_LOYALTY_DETAILS";
    public static final String KEY_BANK_CARD = "KEY_BANK_CARD";
    public static final String KEY_VISANET_TOKEN_USER = "KEY_VISANET_TOKEN_USER";

    public final static String RECENT_SEARCHS = "RECENT_SEARCHS";

    public static final String KEY_INTRO_PELICULAS = "KEY_INTRO_PELICULAS";
    public static final String KEY_INTRO_PERFIL = "KEY_INTRO_PERFIL";
    public static final String KEY_INTRO_CINEMAS = "KEY_INTRO_CINEMAS";

    public static final String KEY_SETTINGS = "Settings";
    public static final String KEY_BACK_VIEW_TICKETS = "KEY_BACK_VIEW_TICKETS";
    public static final String KEY_HOME_VIEW_ID = "KEY_HOME_VIEW_ID";
    public static final String ID_CINEMA = "id.cinema";
    public static final String KEY_ANNUAL_PASS_MESSAGE_VIEWED = "KEY_ANNUAL_PASS_MESSAGE_VIEWD";
    public static final String IS_FROM_BANNER = "is_from_banner";

    public static final String PERMISSION_GRANTED = "permission_granted";
    //visa checkout
    public static final String PREFERENCE_FIRST_TIME = "first.time";
    public static final String PREFERENCE_VISA_CHECKOUT = "visacheckoutsdk";
    public static final String VISA_CHECKOUT_VISITOR_ID = "vco_visitor_id";

    public static final String UPDATE_ATTRIBUTES_JUST_ONCE = "attributes";

    /**
     * Keys of the signed-in user's session, dropped by clearSession.
     */
    /**
     * Identity token of the browser login (claims of the user).
     */
    public static final String CLUB_CINEPOLISID_ID_TOKEN = "clubcinepolisid.idtoken";

    private static final String[] SESSION_KEYS = {
            CLUB_CINEPOLISID_TOKEN,
            CLUB_CINEPOLISID_REFRESH_TOKEN,
            CLUB_CINEPOLISID_PHOTO,
            CLUB_CINEPOLISID_ID_TOKEN,
            "clubcinepolis.user.response",
            "CLUB_CINEPOLIS_TCC_NAME_USER",
            KEY_LOYALTY_DETAILS
    };

    private final SharedPreferences preferences;
    private final Context context;

    public PreferencesHelper(Context context) {
        // Values written under an earlier file name are not visible here, so PREFERENCES_NAME must
        // stay the same across updates.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Verify if some key exists
     *
     * @param key Key of value
     * @return True or False
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Check and remove data
     *
     * @param key Key of value
     * @return True or False
     */
    public boolean clear(String key) {
        // commit blocks until the removal is written and returns whether the write succeeded. The
        // save methods below use apply, which returns nothing.
        return preferences.edit().remove(key).commit();
    }

    /**
     * Return value of boolean preference with the key provided.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Save a boolean value into shared preferences
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     */
    public void saveBoolean(String key, boolean value) {
        // apply updates the in-memory copy at once, so a following getBoolean already sees the
        // value. The disk write happens later in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Return value of integer preference with the key provided.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Save an int value into shared preferences
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     */
    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Return the String that match with key given
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Save a string value into shared preferences
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     */
    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Return a Object that match with key given
     *
     * @param key The name of the preference to retrieve.
     * @return Returns the preference value if it exists, or null if not exists
     */
    public Serializable getSerializable(String key) {
        // A missing key reaches ParseUtil as an empty string, so what comes back for an absent key
        // depends on how hexStringToObject treats that input.
        String inString = preferences.getString(key, "");
        return ParseUtil.hexStringToObject(inString);
    }

    /**
     * Save a serializable object into shared preferences
     *
     * @param key   The name of the preference to modify.
     * @param value The object to save into the preferences.
     */
    public void saveSerializable(String key, Serializable value) {
        // The object is stored as a hex string, so a key written here must be read back with
        // getSerializable, not getString.
        String stringValue = ParseUtil.objectToHexString(value);
        preferences.edit().putString(key, stringValue).apply();
    }

    /**
     * Check if one key has value
     *
     * @param key Key
     * @return Is set
     */
    public boolean isSet(String key) {
        // Same check as contains(). The key counts as set even if the stored value is a default.
        return preferences.contains(key);
    }

    /**
     * Save a sensitive data encrypted.
     * RSA is used if an RSA key is available, AES otherwise.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference to encrypted
     */
    public void saveSensitiveData(String key, String value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        String cipheredValue;
        // The cipher is chosen from the RSA-key state at write time. loadSensitiveData chooses
        // again at read time, so a value is only readable while that state is unchanged.
        if (AppUtils.getInstance().containsRSAKey())
            cipheredValue = CryptoUtils.encryptRSA(value);
        else
            cipheredValue = CryptoUtils.encryptAES(value);
        editor.putString(key, cipheredValue);
        // Written synchronously, unlike the apply-based save methods.
        editor.commit();
    }

    /**
     * Load the sensitive data depending on RSA Key
     *
     * @param key         The name of the preference to retrieve.
     * @param defaultData Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue
     */
    public String loadSensitiveData(String key, String defaultData) {
        String data = defaultData;

        // defaultData is returned only when the key is absent. A stored value is always decrypted
        // and never replaced by the default.
        if (this.preferences.contains(key)) {
            String cipheredValue = this.preferences.getString(key, null);

            if (AppUtils.getInstance().containsRSAKey())
                data = CryptoUtils.decryptRSA(cipheredValue);
            else
                data = CryptoUtils.decryptAES(cipheredValue);
        }

        return data;
    }

    /**
     * The context the preferences were opened with.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Stores an object as JSON; read it back with getObject.
     */
    public void saveObject(String key, Object value) {
        preferences.edit().putString(key, new Gson().toJson(value)).apply();
    }

    /**
     * The object stored with saveObject, or null when there is none or the JSON does not fit the
     * class.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same storage as saveSensitiveData: RSA with the key store key, AES when there is no key.
     */
    public void saveSensitiveDataRSA(String key, String value) {
        saveSensitiveData(key, value == null ? "" : value);
    }

    public String loadSensitiveDataRSA(String key, String defaultData) {
        return loadSensitiveData(key, defaultData);
    }

    /**
     * Ends the Cinepolis ID session on this device: drops the tokens and the data of the user.
     */
    public void clearSession(Context context) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : SESSION_KEYS) {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * Whether a total (in cents) reaches the minimum amount the settings give for Kueski. Without
     * a minimum in the settings every total is accepted.
     */
    public boolean validMinimalKueskyAmount(Integer totalCentavos) {
        ConfigurationResponse.Purchases.SettingsPurchasePaymentMethods kueski = getKueskiSettings();
        if (kueski == null || kueski.minAmount == null || kueski.minAmount.isEmpty()) {
            return true;
        }
        float total = totalCentavos == null ? 0 : CurrencyUtils.getTotalFloat(totalCentavos);
        try {
            return total >= kueski.getMinAmount();
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Text shown when the total is below the Kueski minimum: the alert of the settings when there
     * is one, otherwise a message with the minimum amount.
     */
    public String getAlertMinimalKueskyAmountMessage(Context context) {
        ConfigurationResponse.Purchases.SettingsPurchasePaymentMethods kueski = getKueskiSettings();
        if (kueski != null && kueski.customAlerts != null) {
            for (ConfigurationResponse.Purchases.SettingsPurchasePaymentMethods.PaymentMethodsCustomAlerts alert : kueski.customAlerts) {
                if (alert != null && alert.getMessage() != null && !alert.getMessage().isEmpty()) {
                    return alert.getMessage();
                }
            }
        }
        String minimum = "";
        if (kueski != null && kueski.minAmount != null) {
            try {
                minimum = CurrencyUtils.floatToMoney(context, kueski.getMinAmount());
            } catch (NumberFormatException e) {
                minimum = kueski.minAmount;
            }
        }
        return context.getString(R.string.kueski_minimal_amount, minimum);
    }

    private ConfigurationResponse.Purchases.SettingsPurchasePaymentMethods getKueskiSettings() {
        ConfigurationResponse settings = getObject(KEY_SETTINGS, ConfigurationResponse.class);
        if (settings == null || settings.purchases == null || settings.purchases.paymentMethods == null) {
            return null;
        }
        for (ConfigurationResponse.Purchases.SettingsPurchasePaymentMethods method : settings.purchases.paymentMethods) {
            if (method != null && Constants.KUESKI.equalsIgnoreCase(method.paymentProvider)) {
                return method;
            }
        }
        return null;
    }
}
