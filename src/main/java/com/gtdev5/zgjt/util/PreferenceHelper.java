package com.gtdev5.zgjt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings in the default SharedPreferences. The getter or setter is
 * picked from the runtime class of the default or the value, so callers cast the result back to
 * the type they passed.
 */
public class PreferenceHelper {

    /**
     * Integer, Boolean, Long and Float defaults read the matching type. Anything else, including a
     * null default, is read as a String, so a null default gives null when nothing is stored.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (defaultValue instanceof Integer) {
            // A value stored under another type makes the typed getter throw ClassCastException,
            // so a default must match the stored type.
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // Only a String or null default fits this cast; a default of any other type, such as
        // Double, throws ClassCastException.
        return preferences.getString(key, (String) defaultValue);
    }

    /**
     * Integer, Boolean, Long and Float values are stored as those types, anything else as a
     * String. A null value is stored as a null String, which removes the key.
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Only a String or null fits this cast; a value of any other type, such as Double,
            // throws ClassCastException instead of being stored.
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background; reads see the new value at once.
        editor.apply();
    }
}
