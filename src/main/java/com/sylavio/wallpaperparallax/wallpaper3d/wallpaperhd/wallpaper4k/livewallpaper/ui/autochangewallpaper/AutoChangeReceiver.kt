/*
 * Broadcast receiver that walks the download folder's files in name order and sets the next one as
 * the home screen wallpaper. Shared preferences keep the last index used, under keys
 * AutoChangeFragment also uses.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.autochangewallpaper

import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util

/**
 * Fired by the alarm AutoChangeFragment sets: puts the next downloaded image on the home screen.
 */
class AutoChangeReceiver : BroadcastReceiver() {
    companion object {
        const val PREFS = "auto_change"
        const val KEY_ON = "ON"
        const val KEY_INDEX = "INDEX"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        val files = Util.getDownloadFolder(context).listFiles()?.filter { it.isFile }?.sortedBy { it.name }
        if (files.isNullOrEmpty()) return
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The index moves on even when a file cannot be decoded, so one bad file cannot stop the cycle.
        val index = (prefs.getInt(KEY_INDEX, -1) + 1) % files.size
        prefs.edit().putInt(KEY_INDEX, index).apply()
        val bitmap = BitmapFactory.decodeFile(files[index].path) ?: return
        try {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // From API 24 the flag limits the change to the home screen; older versions only have
            // the overload without a flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            } else {
                wallpaperManager.setBitmap(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
