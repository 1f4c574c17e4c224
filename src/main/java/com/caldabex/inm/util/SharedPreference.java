/*
 * Thin wrapper over one private SharedPreferences file. Instances made from any Context share the
 * same stored values, which are read with a default and written asynchronously.
 */
package com.caldabex.inm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, such as the "bms" and "vigilance" alert switches.
 */
public class SharedPreference {

    /**
     * Renaming this file would make every saved setting read as its default.
     */
    private static final String PREFS_NAME = "INM_PREFERENCES";

    private final SharedPreferences preferences;

    public SharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getValueBoolien(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void save(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
