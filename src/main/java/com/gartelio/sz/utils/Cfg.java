/*
 * Reads and writes typed values in one private SharedPreferences file named "cfg". Every method
 * goes through prefs, which always uses the application context, so any Context reaches the same
 * store. Each save uses apply, which updates the in-memory copy at once and writes to disk in the
 * background. A load made right after a save therefore already sees the new value.
 */
package com.gartelio.sz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class Cfg {
    private static final String NAME = "cfg";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String loadStr(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveStr(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean loadBool(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBool(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int loadInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
