/*
 * Saves the live-wallpaper cards the user has downloaded and starts the system preview for one of
 * them. load merges saved entries into the list from MyApplication.getCards, and add dedupes
 * before rewriting the saved file. setAsWallpaper records the preview card that the wallpaper
 * service later reads.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.service

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import org.json.JSONArray
import java.io.File

/**
 * Keeps MyApplication's cards in step with data.json: downloaded (EXTERNAL) cards saved there are
 * added back to the list, and every added card rewrites the file.
 */
object CardStore {
    fun load(context: Context): MutableList<WallpaperCard> {
        val cards = MyApplication.getCards(context)
        val file = File(context.filesDir, MyApplication.JSON_FILE_NAME)
        try {
            // Any failure, such as a missing file, bad JSON or an unknown type name, is swallowed,
            // and the cards merged so far are kept.
            val array = JSONArray(file.readText())
            for (i in 0 until array.length()) {
                val json = array.getJSONObject(i)
                val path = json.getString("path")
                val card = WallpaperCard(json.getString("name"), path, Uri.fromFile(File(path)),
                    WallpaperCard.Type.valueOf(json.getString("type")), null)
                // An entry is skipped if it equals a listed card (same path and type) or if its
                // file is gone.
                if (card !in cards && File(path).exists()) cards.add(card)
            }
        } catch (e: Exception) {
        }
        return cards
    }

    fun add(context: Context, card: WallpaperCard) {
        val cards = load(context)
        // Equality ignores the name, so the same file saved twice stays one entry.
        if (card !in cards) cards.add(card)
        File(context.filesDir, MyApplication.JSON_FILE_NAME).writeText(MyApplication.getCardsJSONArray().toString())
    }

    /** Makes the card the preview card and opens the system preview of the app's live wallpaper. */
    fun setAsWallpaper(context: Context, card: WallpaperCard) {
        MyApplication.setPreviewWallpaperCard(card)
        context.startActivity(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(context, VideoLiveWallpaperService::class.java)))
    }
}
