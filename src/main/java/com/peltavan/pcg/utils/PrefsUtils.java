/*
 * Reads and writes single booleans and strings in the app's private preferences file named pcg.
 * The file is reached through the App instance, so App.getInstance must already hold the
 * application when any method runs.
 */
package com.peltavan.pcg.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltavan.pcg.app.App;

public class PrefsUtils {
    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("pcg", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
