/*
 * Covers the home screen's tabs, paging, refresh, promotion cell, rate dialog, category rows,
 * drawer and toolbar buttons. Each test instance starts the server and builds a new MainActivity
 * through the home property. The wait helper advances the main looper in 50 ms steps and checks a
 * condition. Request timing is controlled with TestSupport.Held, and the swipe-refresh callback is
 * invoked directly. RxJava plugin state is reset after each test so held requests do not carry
 * over.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.content.Intent
import android.os.Looper
import android.view.Gravity.START
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.newlivewallpaper.MainActivity as LiveDownloadedActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.autochangewallpaper.view.AutoChangeActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view.CategoryDetailActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.view.DownloadedActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.TabAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.CategoryFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.MainActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view.LiveActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.mywallpaper.view.MyWallpaperActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.view.SearchActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs once per test, because JUnit makes a new instance for each test. The server call comes
     * first so the activity's first load can reach it. fragments[0] is taken to be the home
     * fragment.
     */
    private val home = TestSupport.startServer().let { buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.fragments[0] }

    /**
     * Each poll moves virtual time forward 50 ms before checking, so delayed posts and animations
     * progress while the test waits.
     */
    private fun wait(cond: () -> Boolean) = TestSupport.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        home.requireView().computeScroll() // runs the drawer's slide, as drawing does
        cond()
    }

    private fun <T : View> View.v(id: Int): T = findViewById(id)
    /**
     * Asserting performClick's result ensures a click listener was actually attached.
     */
    private fun View.click(id: Int) = assertTrue(v<View>(id).performClick())
    /**
     * Takes the tab fragment from the adapter. requireView throws IllegalStateException if that
     * page has not been created yet.
     */
    private fun page(root: View, i: Int) = (root.v<ViewPager>(R.id.vpContent).adapter as TabAdapter).getItem(i).requireView()
    /**
     * Creates and binds a fresh holder outside the layout, so any position can be clicked whether
     * or not it is on screen. The holder is never attached to the list.
     */
    private fun cell(rv: RecyclerView, pos: Int) = rv.adapter!!.run { createViewHolder(rv, getItemViewType(pos)).also { bindViewHolder(it, pos) }.itemView }
    /**
     * nextStartedActivity removes the intent it returns, so each call sees only intents started
     * after the previous one.
     */
    private fun started() = shadowOf(app).nextStartedActivity
    /**
     * Reads SwipeRefreshLayout's private listener by reflection, so a refresh can run without a
     * swipe gesture. This depends on the library's field name mListener.
     */
    private fun pull(tab: View) = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(tab.v(R.id.swipeToRefresh)) as SwipeRefreshLayout.OnRefreshListener

    @After
    fun release() = RxJavaPlugins.reset()
    private fun detail(intent: Intent) = buildActivity(CategoryDetailActivity::class.java, intent).setup().get()
        .let { it to it.supportFragmentManager.fragments[0].requireView() }

    @Test
    fun gridTabsPageAndRefresh() {
        // Each triple is tab index, items after the first load, and the SORT_BY the detail should
        // get. The Home tab holds 31 because position 0 is the promotion cell, so first - 30 is
        // the first image: position 1 on tab 0 and 0 on tab 4.
        for ((i, first, sort) in listOf(Triple(0, 31, "rating"), Triple(4, 30, null))) {
            val root = page(home.requireView(), i)
            val rv = root.v<RecyclerView>(R.id.rclContent)
            wait { rv.adapter!!.itemCount == first }
            cell(rv, first - 30).performClick() // the detail pages the tab's own sort
            assertEquals(sort, started().getStringExtra("SORT_BY"))
            rv.scrollToPosition(first - 1)
            wait { !rv.canScrollVertically(1) }
            // Created before the bottom is reached again, so the next-page request is held instead
            // of answered.
            val held = TestSupport.Held()
            repeat(2) { // the bottom is reached again, and pulled, before the page answers
                rv.smoothScrollBy(0, 1)
                rv.stopScroll()
            }
            pull(root).onRefresh()
            // Answers every held request in turn, including any sent while earlier ones were being
            // answered.
            while (held.requests.isNotEmpty()) held.release()
            RxJavaPlugins.reset()
            wait { rv.adapter!!.itemCount >= first + 30 }
            // Exactly one extra page is expected, for example 31 to 61 on the Home tab. Neither
            // the repeated bottom hits nor the pull during the pending load may add a second page.
            assertEquals(first + 30, rv.adapter!!.itemCount)
            pull(root).onRefresh()
            // A pull with nothing held goes back to a single page.
            wait { rv.adapter!!.itemCount == first }
        }
    }

    @Test
    fun promotionImageTapAndRate() {
        val root = home.requireView()
        val rv = page(root, 0).v<RecyclerView>(R.id.rclContent)
        wait { rv.adapter!!.itemCount > 1 }
        cell(rv, 0).click(R.id.btnPromoDouble)
        // The promotion button switches the home pager to tab 3, the Double tab.
        assertEquals(3, root.v<ViewPager>(R.id.vpContent).currentItem)
        cell(rv, 1).performClick()
        // Adapter position 1 is the first image because of the promotion cell, so the detail gets
        // list position 0.
        assertEquals(0, started().getIntExtra("POSITION", -1))
        root.click(R.id.btnRate)
        wait { home.childFragmentManager.fragments.last() is DialogFragment }
        val dialog = home.childFragmentManager.fragments.last()
        dialog.requireView().click(R.id.btnRateNow)
        assertEquals("market", started().data!!.scheme)
        // Waits until Rate now has also dismissed the dialog.
        wait { !dialog.isAdded }
    }

    @Test
    fun categoryRowsAndDrawerOpenDetail() {
        val root = home.requireView()
        val rows = page(root, 1).v<RecyclerView>(R.id.rclCategory)
        wait { rows.childCount > 0 && rows.getChildAt(0).v<RecyclerView>(R.id.rclImage).adapter!!.itemCount > 0 }
        // The count is shown in brackets, for example (12).
        assertTrue(rows.getChildAt(0).v<TextView>(R.id.tvCount).text.matches(Regex("[(]\\d+[)]")))
        rows.getChildAt(0).click(R.id.layoutTitle)
        assertNotNull(started())
        val menu = root.v<RecyclerView>(R.id.rclMenu)
        root.click(R.id.btnMenu)
        wait { root.v<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(START) && menu.childCount > 1 }
        assertEquals("50 Favorites (50)", menu.getChildAt(1).v<TextView>(R.id.tvTitle).text)
        menu.getChildAt(1).performClick()
        wait { shadowOf(app).peekNextStartedActivity() != null }
        val (activity, view) = detail(started())
        assertTrue("60 Favorites" in TestSupport.visibleTexts(view))
        val tab = page(view, 0)
        wait { tab.v<View>(R.id.tvRefresh).visibility == View.GONE }
        cell(tab.v(R.id.rclContent), 0).performClick()
        val shown = started()
        // A category detail's first tab opens image details with its category id and rating sort.
        assertEquals(listOf("2", "rating"), listOf(shown.getStringExtra("CAT_ID"), shown.getStringExtra("SORT_BY")))
        val list = (shown.getSerializableExtra("LIST_IMAGE") as List<*>).map { it as Image }
        assertTrue(list.all { it.category_id == "2" })
        // sortedByDescending is stable, so equality means the passed list was already in
        // descending rating order.
        assertEquals(list.sortedByDescending { it.rating.toFloat() }, list)
        view.click(R.id.btnBack)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lateCategoryImagesStayWithTheirCategory() {
        // Keeps the Category tab fragment itself so its private listCategory can be read at the
        // end.
        val tab = (home.requireView().v<ViewPager>(R.id.vpContent).adapter as TabAdapter).getItem(1)
        val rows = tab.requireView().v<RecyclerView>(R.id.rclCategory)
        // Every visible row must already have images, so later requests come only from the
        // refreshes below.
        wait { rows.childCount > 0 && (0 until rows.childCount).all { rows.getChildAt(it).v<RecyclerView>(R.id.rclImage).adapter!!.itemCount > 0 } }
        val held = TestSupport.Held()
        pull(tab.requireView()).onRefresh()
        // Answers the first refresh's request, which reshuffles the rows.
        held.release()
        wait { held.requests.isNotEmpty() } // the reshuffled rows ask for their images
        // Counts the image requests raised by the first refresh, which are stale once the list is
        // pulled again.
        val stale = held.requests.size
        pull(tab.requireView()).onRefresh() // and the list is pulled again before they answer
        // Index stale is the first request after the stale ones, the second pull's list request.
        // Answering it lets the new rows ask for their own images.
        held.release(stale)
        wait { held.requests.size > stale }
        for (i in held.requests.indices.reversed()) held.release(i) // the stale answers come last
        // One more pass lets the reversed answers be delivered before the state is read.
        wait { true }
        @Suppress("UNCHECKED_CAST")
        val categories = CategoryFragment::class.java.getDeclaredField("listCategory").apply { isAccessible = true }.get(tab) as List<Category>
        assertTrue(categories.any { it.images != null })
        // Every image must belong to the category holding it, even when a stale answer arrives
        // last. A category with no images passes.
        assertTrue(categories.all { c -> c.images?.all { it.category_id == c.id } ?: true })
    }

    @Test
    fun toolbarAndDrawerButtonsOpenTheirScreens() {
        val root = home.requireView()
        // Pairs each button with the screen it must start. Both live buttons open LiveActivity,
        // and the drawer's live-downloaded button opens newlivewallpaper's MainActivity.
        listOf(R.id.btnSearch to SearchActivity::class, R.id.btnGotoLive to LiveActivity::class,
            R.id.btnLiveWallpaper to LiveActivity::class, R.id.btnFavorite to MyWallpaperActivity::class,
            R.id.btnRecent to MyWallpaperActivity::class, R.id.btnDownloaded to DownloadedActivity::class,
            R.id.btnLiveDownloaded to LiveDownloadedActivity::class, R.id.btnAutoChange to AutoChangeActivity::class
        ).forEach { (id, screen) ->
            root.click(id)
            // Waits because a screen may start only after queued looper work runs, not during the
            // click. started() then consumes the intent so the next button is checked alone.
            wait { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(screen.java.name, started().component!!.className)
        }
    }

    @Test
    fun emptyAnswerShowsRefreshText() {
        // Uses a category id the test expects to come back empty.
        val intent = Intent(app, CategoryDetailActivity::class.java).putExtra("CATEGORY", Category().apply { id = "999" })
        val tab = page(detail(intent).second, 0)
        wait { tab.v<View>(R.id.loadMoreProgressBar).visibility == View.GONE }
        // Once loading ends with no items, the refresh text is shown.
        assertEquals(View.VISIBLE, tab.v<View>(R.id.tvRefresh).visibility)
    }
}
