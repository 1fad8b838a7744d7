/*
 * Exercises the single-image detail screen: paging into a second page, favorites, similar images,
 * setting a wallpaper, downloads, sharing and the info dialog. The server is started and storage
 * permissions granted before each test. open builds the detail from the intent that startScreen
 * issues. dialog<T>() returns the next not-yet-seen child dialog of a type, so repeated dialogs of
 * one type can be told apart.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.Manifest
import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar.ImageSimilarDetailFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar.adapter.SimilarImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.*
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
class ImageDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private val list by lazy {
        Gson().fromJson(URL("http://127.0.0.1:18080/images?limit=30&offset=0").readText(), DataResponse::class.java).items
    }
    private val dao get() = MyApplication.getAppDatabase().wallpaperDao()
    private lateinit var fragment: Fragment
    /**
     * Dialogs already returned by dialog<T>(), so a second dialog of the same type is not confused
     * with the first.
     */
    private val seen = mutableSetOf<Fragment>()

    @Before
    fun start() {
        TestSupport.startServer()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Finds the first ImageDetailFragment. It also matches ImageSimilarDetailFragment, which
     * pagerFavoriteAndSimilar casts it to, so that type must extend ImageDetailFragment.
     */
    private fun started() = Robolectric.buildActivity(DetailImageActivity::class.java, shadowOf(app).nextStartedActivity)
        .setup().get().supportFragmentManager.fragments.first { it is ImageDetailFragment }

    private fun open(position: Int): View {
        DetailImageActivity.startScreen(TestSupport.host(), list, position, null, null, null, "HOME", null, true)
        fragment = started()
        return fragment.requireView()
    }

    private fun click(view: View, id: Int) = assertTrue(view.findViewById<View>(id).performClick())

    /**
     * reified lets `is T` be checked at run time. The match must have a view and be new to seen.
     */
    private inline fun <reified T : DialogFragment> dialog(): View {
        var found: Fragment? = null
        TestSupport.waitUntil {
            found = fragment.childFragmentManager.fragments.firstOrNull { it is T && it.view != null && it !in seen }
            found != null
        }
        seen.add(found!!)
        return found!!.requireView()
    }

    @Test
    fun pagerFavoriteAndSimilar() {
        val root = open(28)
        val pager = root.findViewById<ViewPager>(R.id.vpContent)
        assertEquals(28, pager.currentItem)
        pager.currentItem = 29
        // Moving to position 29, the last of the first 30, makes the pager load the next page,
        // giving 60.
        TestSupport.waitUntil { pager.adapter!!.count == 60 }
        click(root, R.id.btnFavorite)
        assertNotNull(dao.getFavoriteFromId(list[29].id))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btnUnFavorite).visibility)
        click(root, R.id.btnUnFavorite)
        assertNull(dao.getFavoriteFromId(list[29].id))
        pager.currentItem = 2 // its similar images fill one page of 30 and part of a second
        val similar = root.findViewById<RecyclerView>(R.id.rclSimilar)
        TestSupport.waitUntil { similar.adapter!!.itemCount == 30 }
        val adapter = similar.adapter as SimilarImageAdapter
        // Binds a holder for position 0 outside the layout and clicks it, which starts the
        // similar-image detail read back by started().
        adapter.createViewHolder(similar, 0).also { adapter.bindViewHolder(it, 0) }.itemView.performClick()
        val slides = (started() as ImageSimilarDetailFragment).requireView().findViewById<ViewPager>(R.id.vpContent)
        slides.currentItem = 29
        // Moving to the last loaded similar image loads the partial second page, so the count only
        // needs to exceed 30.
        TestSupport.waitUntil { slides.adapter!!.count > 30 }
    }

    @Test
    fun setWallpaperAddsRecent() {
        val root = open(3)
        click(root, R.id.btnSetImage)
        click(dialog<OptionDialog>(), R.id.btnLock)
        val wm = shadowOf(WallpaperManager.getInstance(app))
        // Setting the lock screen must also record the image as recent in the database.
        TestSupport.waitUntil { wm.getBitmap(WallpaperManager.FLAG_LOCK) != null && dao.getRecentFromId(list[3].id) != null }
    }

    @Test
    fun downloadSavesFileOrReportsFailure() {
        // Edited before open, so item 1's adapted download fails while item 0's succeeds.
        list[1].variations.adapted.url = "http://127.0.0.1:18080/files/missing.png"
        val root = open(0)
        click(root, R.id.btnDownload)
        click(dialog<OptionDownloadDialog>(), R.id.btnAdapted)
        assertTrue(TestSupport.visibleTexts(dialog<NotifiDialog>()).contains(app.getString(R.string.download_success)))
        // The saved file's name starts with the image id.
        assertTrue(Util.getDownloadFolder(app).list()!!.any { it.startsWith(list[0].id) })
        // The second OptionDownloadDialog and NotifiDialog are found only because seen skips the
        // first ones.
        root.findViewById<ViewPager>(R.id.vpContent).currentItem = 1
        click(root, R.id.btnDownload)
        click(dialog<OptionDownloadDialog>(), R.id.btnAdapted)
        assertTrue(TestSupport.visibleTexts(dialog<NotifiDialog>()).contains(app.getString(R.string.download_fail)))
    }

    @Test
    fun shareAndInfo() {
        val root = open(2)
        click(root, R.id.btnInfo)
        assertTrue(TestSupport.visibleTexts(dialog<InformationDialog>()).contains(app.getString(R.string.info_author, list[2].author)))
        click(root, R.id.btnShare)
        TestSupport.waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_SEND }
        // The image is shared as a content stream, not as text.
        assertNotNull(shadowOf(app).nextStartedActivity.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))
    }
}
