/*
 * Stores and reads an integer schedule value under the "SCHEDULE" key of the SharedPreferences
 * instance the caller passes in.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util;

import android.content.SharedPreferences;

public class SharedPrefUtil {


    public static void insertTimeSchedule(SharedPreferences sharedPreferences, int time) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("SCHEDULE", time);
        editor.apply();
    }

    public static int getTimeSchedule(SharedPreferences sharedPreferences) {
        // Returns 3 when nothing has been stored under the key yet.
        return  sharedPreferences.getInt("SCHEDULE", 3);
    }

}
