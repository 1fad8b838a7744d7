/*
 * Checks the favorites and recent lists and the downloaded-files screen. Favorites are written
 * straight into the database, and download files straight into the app's download folder. Screens
 * are built from the intent each startScreen issues and kept as controllers, so pause().resume()
 * can make them reload. Fragment.click can also confirm the dialog that a button opens.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.database.AppDatabase
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Favorite
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.view.*
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.mywallpaper.view.MyWallpaperActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MyWallpaperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = "http://127.0.0.1:18080/"
    private val host by lazy { TestSupport.host() }
    private val dao get() = MyApplication.getAppDatabase().wallpaperDao()

    /**
     * Returns the controller, not the activity, so tests can pause and resume it.
     */
    private fun <A : Activity> started(cls: Class<A>) =
        Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).setup()

    private fun Activity.list() = findViewById<RecyclerView>(R.id.rclContent)

    private fun Fragment.click(id: Int, dialogButton: Int? = null) {
        requireView().findViewById<View>(id).performClick()
        var dialog: Fragment? = null
        // Takes the first child fragment with a view as the dialog, so the fragment must hold no
        // other shown child.
        if (dialogButton != null) TestSupport.waitUntil { dialog = childFragmentManager.fragments.firstOrNull { it.view != null }; dialog != null }
        // With no dialogButton, dialog stays null and the safe calls stop before dialogButton!! is
        // evaluated.
        dialog?.requireView()?.findViewById<View>(dialogButton!!)?.performClick()
    }

    @Test
    fun favoritesAndEmptyRecent() {
        MyWallpaperActivity.startScreen(host, "RECENT")
        val empty = started(MyWallpaperActivity::class.java).get().findViewById<View>(R.id.tvEmpty)
        TestSupport.waitUntil { empty.visibility == View.VISIBLE }
        // Round-trips the served items through a Map, so image JSON can be read as Favorite
        // objects with the same field names.
        val json = Gson().toJson(Gson().fromJson(URL(api + "images?limit=2").readText(), Map::class.java)["items"])
        val favorites = Gson().fromJson(json, Array<Favorite>::class.java).onEach { dao.insertFavorite(it) }
        MyWallpaperActivity.startScreen(host, "FAVORITE")
        val controller = started(MyWallpaperActivity::class.java)
        val list = controller.get().list()
        TestSupport.waitUntil { list.childCount == 2 }
        list.getChildAt(0).performClick()
        assertEquals("MY", shadowOf(app).nextStartedActivity.getStringExtra("PRESENT_IMAGE_TYPE"))
        dao.deleteFavorite(favorites[0])
        // The list reloads on resume, so a row deleted behind its back disappears.
        controller.pause().resume()
        TestSupport.waitUntil { list.adapter!!.itemCount == 1 }
        // A DAO from AppDatabase.getDatabase(app) sees the same rows as MyApplication's.
        assertNotNull(AppDatabase.getDatabase(app).wallpaperDao().getFavoriteFromId(favorites[1].id))
    }

    @Test
    fun downloadedSetShareDelete() {
        DownloadedActivity.startScreen(host)
        val controller = started(DownloadedActivity::class.java)
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvEmpty).visibility)
        val png = URL(api + "files/1001.png?w=8&h=8").readBytes()
        val files = listOf("old.png", "new.png").mapIndexed { i, name ->
            File(Util.getDownloadFolder(app), name).apply { writeBytes(png); setLastModified(1_000_000L * (i + 1)) }
        }
        controller.pause().resume()
        val list = activity.list()
        TestSupport.waitUntil { list.childCount == 2 }
        // Row 0 is new.png, since the delete below removes files[1], so the list puts newest
        // first.
        list.getChildAt(0).performClick()
        var detail: Fragment? = null
        TestSupport.waitUntil { detail = activity.supportFragmentManager.fragments.firstOrNull { it is DownloadedImageDetailFragment }; detail != null }
        detail!!.click(R.id.btnSetImage, R.id.btnBoth)
        val wm = shadowOf(WallpaperManager.getInstance(app))
        TestSupport.waitUntil { wm.getBitmap(WallpaperManager.FLAG_SYSTEM) != null && wm.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        detail!!.click(R.id.btnShare)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The stream is a URI from the app's FileProvider authority.
        assertEquals(app.packageName + ".provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        detail!!.click(R.id.btnUnFavorite, R.id.btnOk)
        // Confirming removes only the shown file: new.png goes, old.png stays and one row is left.
        TestSupport.waitUntil { !files[1].exists() && files[0].exists() && list.adapter!!.itemCount == 1 }
    }
}
