/*
 * Runs the paired home-and-lock wallpaper flow under Robolectric against the local test server,
 * which is started before each test. Detail screens are reached by reading back the intent the app
 * started and building that activity from it. One test checks what gets set on each screen. The
 * other checks downloads, the shared text and the saved files when one image of a pair cannot be
 * fetched.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImageDataResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.*
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.NotifiDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DoubleTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun start() = TestSupport.startServer()

    /**
     * Finds the detail fragment by type instead of index. `first` throws NoSuchElementException if
     * the activity did not add a DetailDoubleImageFragment.
     */
    private fun openDetail(intent: Intent): Fragment =
        Robolectric.buildActivity(DetailDoubleImageActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.first { it is DetailDoubleImageFragment }

    /**
     * Compares images by their top-left pixel only, which is enough to tell the served home image
     * from the lock image without matching bytes exactly.
     */
    private fun colour(url: String) = BitmapFactory.decodeStream(URL(url).openStream()).getPixel(0, 0)

    @Test
    fun tabShowsPairsAndSetsHomeAndLock() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .supportFragmentManager.fragments.first { it is HomeFragment }
        // Index 3 is the Double tab in the order Home, Category, Special, Double, New that
        // LauncherTest asserts. Setting the item makes the pager create that page.
        home.requireView().findViewById<ViewPager>(R.id.vpContent).currentItem = 3
        TestSupport.waitUntil { home.childFragmentManager.fragments.any { it is DoubleFragment && it.view != null } }
        val root = home.childFragmentManager.fragments.first { it is DoubleFragment }.requireView()
        val grid = root.findViewById<RecyclerView>(R.id.rclContent)
        // A holder at adapter position 1 exists only once the first page has loaded and been laid
        // out.
        TestSupport.waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        // tvRefresh stays hidden when the answer was not empty. HomeTest shows it becoming visible
        // on an empty answer.
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvRefresh).visibility)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = openDetail(shadowOf(app).nextStartedActivity)
        val pager = detail.requireView().findViewById<ViewPager>(R.id.vpContent)
        // The detail pager must receive the whole grid list, not just the tapped pair, and open on
        // the tapped position 1.
        assertEquals(grid.adapter!!.itemCount, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        detail.requireView().findViewById<View>(R.id.btnSetImage).performClick()
        val wm = shadowOf(WallpaperManager.getInstance(app))
        TestSupport.waitUntil { wm.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        // Fetches the same first page again so the expected pair comes from the server and not
        // from the app's own objects.
        val pair = Gson().fromJson(URL("http://127.0.0.1:18080/images/double?limit=30&offset=0").readText(),
            DoubleImageDataResponse::class.java).items[1]
        // The pair's home half must go to FLAG_SYSTEM and its lock half to FLAG_LOCK.
        assertEquals(colour(pair.home.variations.adapted.url), wm.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(0, 0))
        assertEquals(colour(pair.lock.variations.adapted.url), wm.getBitmap(WallpaperManager.FLAG_LOCK)!!.getPixel(0, 0))
    }

    @Test
    fun downloadSavesBothOrFailsAndShareSendsLinks() {
        val list = Gson().fromJson(URL("http://127.0.0.1:18080/images/double?limit=2&offset=0").readText(),
            DoubleImageDataResponse::class.java).items
        // The list objects are handed straight to startScreen, so this edit reaches the app and
        // makes the second pair's lock download fail.
        list[1].lock.variations.adapted.url = "http://127.0.0.1:18080/files/missing.png"
        for (position in 0..1) {
            // Position 0 should report download_success and position 1 download_fail.
            // TestSupport.host() supplies the starting context.
            DetailDoubleImageActivity.startScreen(TestSupport.host(), list, position)
            val detail = openDetail(shadowOf(app).nextStartedActivity)
            detail.requireView().findViewById<View>(R.id.btnDownload).performClick()
            var notify: NotifiDialog? = null
            TestSupport.waitUntil {
                // The dialog is captured inside the wait lambda, so the local must be a var.
                notify = detail.childFragmentManager.fragments.filterIsInstance<NotifiDialog>().firstOrNull { it.view != null }
                notify != null
            }
            val expected = if (position == 0) R.string.download_success else R.string.download_fail
            assertTrue(TestSupport.visibleTexts(notify!!.requireView()).contains(app.getString(expected)))
            if (position == 1) {
                // Sharing the failing pair still sends both image URLs as text, including the one
                // that could not be fetched.
                detail.requireView().findViewById<View>(R.id.btnShare).performClick()
                val text = shadowOf(app).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
                assertTrue(text.contains(list[1].home.variations.adapted.url) && text.contains("missing.png"))
            }
        }
        val files = Util.getDownloadFolder(app).list()!!
        // Saved files are named by image id followed by a space. The second pair's home file is
        // expected on disk even though its lock half failed.
        for (id in listOf(list[0].home.id, list[0].lock.id, list[1].home.id)) assertTrue(files.any { it.startsWith("$id ") })
    }
}
