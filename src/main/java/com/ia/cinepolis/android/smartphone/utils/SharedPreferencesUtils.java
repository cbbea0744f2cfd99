/*
 * Wraps one named SharedPreferences file with typed save, read and remove calls. Each save or
 * remove opens a fresh editor and calls apply, which updates memory immediately and writes to disk
 * in the background. Each getter returns a fixed default when the key is missing: "", 0, false, 0f
 * or 0L.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    private SharedPreferences preferences;
    private SharedPreferencesStorageData response;

    public SharedPreferencesUtils(Context context, String namePreference, int mode) {

        this.preferences = context.getSharedPreferences(namePreference, Context.MODE_PRIVATE);
    }

    public void saveValue(String keyValue, String value) {

        preferences.edit().putString(keyValue, value).apply();

    }

    public void saveValue(String keyValue, int value) {

        preferences.edit().putInt(keyValue, value).apply();

    }

    public void saveValue(String keyValue, boolean value) {

        preferences.edit().putBoolean(keyValue, value).apply();

    }

    public void saveValue(String keyValue, float value) {

        preferences.edit().putFloat(keyValue, value).apply();

    }

    public void saveValue(String keyValue, long value) {

        preferences.edit().putLong(keyValue, value).apply();

    }

    public String getString(String keyValue) {

        // A missing key and a stored empty string read the same here.
        return preferences.getString(keyValue, "");
    }

    public int getInt(String keyValue) {

        // A value must be read with the getter matching the type it was saved as.
        // SharedPreferences throws ClassCastException when the types differ.
        return preferences.getInt(keyValue, 0);
    }

    public boolean getBoolean(String keyValue) {

        return preferences.getBoolean(keyValue, false);
    }

    public float getFloat(String keyValue) {

        return preferences.getFloat(keyValue, 0);
    }

    public long getLong(String keyValue) {

        return preferences.getLong(keyValue, 0);
    }

    public void removeValue(String keyValue) {

        preferences.edit().remove(keyValue).apply();

    }

    /**
     * A plain holder for a string, an int and a boolean. Because it is a non-static inner class,
     * each instance needs an enclosing SharedPreferencesUtils.
     */
    public class SharedPreferencesStorageData {

        private String stringValue;
        private int integerValue;
        private boolean booleanValue;

        public int getIntegerValue() {
            return integerValue;
        }

        public void setIntegerValue(int integerValue) {
            this.integerValue = integerValue;
        }

        public String getStringValue() {
            return stringValue;
        }

        public void setStringValue(String stringValue) {
            this.stringValue = stringValue;
        }

        public boolean isBooleanValue() {
            return booleanValue;
        }

        public void setBooleanValue(boolean booleanValue) {
            this.booleanValue = booleanValue;
        }
    }


}
