/*
 * Wraps one private SharedPreferences file for the food-ordering app, with typed getters and
 * setters keyed by the public constants below. Plain values are written in the background with
 * apply. Serializable objects are stored as the string that ParseUtil.objectToHexString produces
 * and are read back through the matching ParseUtil call. Sensitive strings go through CryptoUtils
 * before storage, using RSA or AES depending on whether App currently holds an RSA key, and are
 * written synchronously with commit.
 */
package com.ia.alimentoscinepolis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis.core.utils.CryptoUtils;
import mx.com.ia.cinepolis4.utils.ParseUtil;

import java.io.Serializable;

public class PreferencesHelper {

    private static final String PREFERENCES_NAME = "cinepolis.alimentos.preferences";
    public static final String DATABASE_VERSION = "DATABASE_VERSION";
    public static final String CINEMA_SELECTED = "CINEMA_SELECTED";
    public static final String KEY_USER_DATA = "KEY_USER_DATA";
    public static final String CURRENT_CITY = "current.city";
    public static final String CURRENT_CITY_NAME = "current.city.name";
    public static final String CURRENT_COUNTRY = "current.country";
    public static final String FOOD_CINEMA_SELECTED = "current.food.cinema.selected";
    public static final String CLUB_CINEPOLIS_TARJETA = "clubcinepolis.tarjeta";
    public static final String CLUB_CINEPOLIS_PIN = "clubcinepolis.pin";
    public static final String KEY_IS_COMBO_LUNES = "KEY_IS_COMBO_LUNES";
    public static final String KEY_BANK_CARD = "KEY_BANK_CARD";
    public static final String KEY_CHANGE_ZERO_TICKET = "KEY_CHANGE_ZERO_TICKET";
    public static final String KEY_INTRO_ALIMENTOS = "KEY_INTRO_ALIMENTOS";
    public static final String KEY_IS_OUTSTANDING = "KEY_IS_OUTSTANDING";
    public static final String KEY_PERMISSION_NOTIFICATIONS = "KEY_PERMISSION_NOTIFICATIONS";
    public static final String KEY_CATEGORY_SELECTED = "CATEGORY_SELECTED";
    public static final String KEY_FILTER_SELECTED = "FILTER_SELECTED";
    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String TYPE_FOLIO_LOYALTY = "TYPE_FOLIO_LOYALTY";
    public static final String KEY_FOLIO_PROMOTION = "KEY_FOLIO_PROMOTION";
    public static final String FROM_UBICACION = "FROM_UBICACION";
    public static final String PAYMENT_METHOD = "PAYMENT_METHOD";
    public static final String KEY_SETTINGS = "KEY_SETTINGS";
    public static final String USER_DATA = "USER_DATA";

    public static final String VISA_CHECKOUT_VISITOR_ID = "vco_visitor_id";
    public static final String PREFERENCE_VISA_CHECKOUT = "visacheckoutsdk";

    /**
     * Opened once per helper, but every instance opens the same file by PREFERENCES_NAME, so all
     * helpers see each other's writes.
     */
    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    public void saveBoolean(String key, boolean value) {
        // apply returns at once and finishes the disk write later, while a read made right after
        // still sees the new value in memory.
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String value) {
        return preferences.getString(key, value);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public Serializable getSerializable(String key) {
        // A missing key is read as an empty string, which is still passed to ParseUtil; the stored
        // text is the hex string from saveSerializable, not JSON.
        String json = preferences.getString(key, "");
        return ParseUtil.hexStringToObject(json);
    }

    public void saveSerializable(String key, Serializable data) {
        String jsonData = ParseUtil.objectToHexString(data);
        preferences.edit().putString(key, jsonData).apply();
    }

    /**
     * Identical to contains; it also reports keys whose values are ciphertext from
     * saveSensitiveData.
     */
    public boolean isSet(String key) {
        return preferences.contains(key);
    }

    /**
     * The cipher is chosen at write time from App's RSA-key state, and loadSensitiveData makes the
     * same choice at read time, so a value must be read while that state matches how it was
     * written. commit blocks until the write completes.
     */
    public void saveSensitiveData(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        String cipher;
        if (App.getInstance().containsRSAKey()) {
            cipher = CryptoUtils.encryptRSA(value);
        } else {
            cipher = CryptoUtils.encryptAES(value);
        }
        editor.putString(key, cipher);
        editor.commit();
    }

    /**
     * defaultValue is returned only when the key is absent; a present key is always decrypted and
     * never falls back to the default.
     */
    public String loadSensitiveData(String key, String defaultValue) {
        String result = defaultValue;
        if (preferences.contains(key)) {
            String cipher = preferences.getString(key, null);
            if (App.getInstance().containsRSAKey()) {
                result = CryptoUtils.decryptRSA(cipher);
            } else {
                result = CryptoUtils.decryptAES(cipher);
            }
        }
        return result;
    }

    /**
     * Returns commit's result, true once the removal has been written; removing an absent key
     * still commits.
     */
    public boolean clear(String key) {
        return preferences.edit().remove(key).commit();
    }
}
