/*
 * Reads and writes int and String values in one private shared preferences file named
 * app_preferences. Every instance opened here reads the same store, so a value set through one
 * instance is seen by all.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper over the app's shared preferences; the preferences themselves are shared.
     */
    public static PreferenceUtil getInstance(Context context) {
        return new PreferenceUtil(context);
    }

    public int getValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setValue(String key, int value) {
        // apply commits the edit to memory at once and writes it to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
