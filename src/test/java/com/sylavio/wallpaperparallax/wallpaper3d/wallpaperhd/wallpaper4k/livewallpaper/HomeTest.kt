package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view.CategoryDetailActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.TabAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.MainActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.RatingDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: Fragment

    @Before
    fun start() {
        TestSupport.startServer()
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get().frag()
    }

    private fun FragmentActivity.frag() = supportFragmentManager.fragments.first { it is BaseFragment<*> }

    private fun wait(cond: () -> Boolean) =
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); cond() }

    private fun page(root: View, i: Int) =
        (root.findViewById<ViewPager>(R.id.vpContent).adapter as TabAdapter).getItem(i).requireView()

    private fun cell(rv: RecyclerView, pos: Int): View {
        val a = rv.adapter!!
        return a.createViewHolder(rv, a.getItemViewType(pos)).also { a.bindViewHolder(it, pos) }.itemView
    }

    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun homeAndNewestTabsPageAndRefresh() {
        for ((i, first) in listOf(0 to 31, 4 to 30)) { // 31: the promotion cell comes first
            val root = page(home.requireView(), i)
            val rv = root.findViewById<RecyclerView>(R.id.rclContent)
            wait { rv.adapter!!.itemCount == first }
            rv.scrollToPosition(first - 1)
            wait { !rv.canScrollVertically(1) }
            rv.smoothScrollBy(0, 1)
            rv.stopScroll() // scrolling comes to rest at the end
            wait { rv.adapter!!.itemCount == first + 30 }
            val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            wait { rv.adapter!!.itemCount == first }
        }
    }

    @Test
    fun promotionSwitchesTabImageOpensDetailRateOpensStore() {
        val root = home.requireView()
        val rv = page(root, 0).findViewById<RecyclerView>(R.id.rclContent)
        wait { rv.adapter!!.itemCount > 1 }
        cell(rv, 0).findViewById<View>(R.id.btnPromoDouble).performClick()
        assertEquals(3, root.findViewById<ViewPager>(R.id.vpContent).currentItem)
        val tabs = root.findViewById<TabLayout>(R.id.tabLayout)
        val label = { i: Int -> tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tvHome) }
        assertEquals(listOf(Color.GRAY, Color.WHITE), listOf(label(0).currentTextColor, label(3).currentTextColor))
        cell(rv, 1).performClick()
        assertEquals(0, started().getIntExtra("POSITION", -1))
        root.findViewById<View>(R.id.btnRate).performClick()
        wait { home.childFragmentManager.fragments.any { it is RatingDialog && it.view != null } }
        val dialog = home.childFragmentManager.fragments.first { it is RatingDialog }
        dialog.requireView().findViewById<View>(R.id.btnRateNow).performClick()
        assertEquals("market", started().data!!.scheme)
        wait { !dialog.isAdded }
    }

    @Test
    fun categoryRowsAndDrawerOpenCategoryDetail() {
        val root = home.requireView()
        val rows = page(root, 1).findViewById<RecyclerView>(R.id.rclCategory)
        wait { rows.childCount > 0 && rows.getChildAt(0).findViewById<RecyclerView>(R.id.rclImage).adapter!!.itemCount > 0 }
        assertTrue(rows.getChildAt(0).findViewById<TextView>(R.id.tvCount).text.matches(Regex("\\(\\d+\\)")))
        rows.getChildAt(0).findViewById<View>(R.id.layoutTitle).performClick()
        assertEquals(CategoryDetailActivity::class.java.name, started().component!!.className)
        val drawer = root.findViewById<DrawerLayout>(R.id.drawerLayout)
        val menu = root.findViewById<RecyclerView>(R.id.rclMenu)
        root.findViewById<View>(R.id.btnMenu).performClick()
        wait { drawer.isDrawerOpen(Gravity.START) && menu.childCount > 1 }
        assertEquals("50 Favorites (50)", menu.getChildAt(1).findViewById<TextView>(R.id.tvTitle).text)
        menu.getChildAt(1).performClick()
        wait { !drawer.isDrawerVisible(Gravity.START) }
        val intent = started()
        assertEquals("2", (intent.getSerializableExtra("CATEGORY") as Category).id)

        val detail = Robolectric.buildActivity(CategoryDetailActivity::class.java, intent).setup().get()
        val view = detail.frag().requireView()
        assertTrue(TestSupport.visibleTexts(view).containsAll(listOf("60 Favorites", app.getString(R.string.sort_rating))))
        val tab = page(view, 0)
        val grid = tab.findViewById<RecyclerView>(R.id.rclContent)
        wait { grid.adapter!!.itemCount > 0 && tab.findViewById<View>(R.id.tvRefresh).visibility == View.GONE }
        cell(grid, 0).performClick()
        val shown = started()
        @Suppress("UNCHECKED_CAST") val list = shown.getSerializableExtra("LIST_IMAGE") as ArrayList<Image>
        assertEquals(listOf("2", "rating"), listOf(shown.getStringExtra("CAT_ID"), shown.getStringExtra("SORT_BY")))
        assertTrue(list.all { it.category_id == "2" })
        assertEquals(list.sortedByDescending { it.rating.toFloat() }, list)
        view.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun emptyAnswerShowsRefreshText() {
        val none = Category().apply { id = "999"; title = "None" }
        val intent = Intent(app, CategoryDetailActivity::class.java).putExtra("CATEGORY", none)
        val view = Robolectric.buildActivity(CategoryDetailActivity::class.java, intent).setup().get()
            .frag().requireView()
        val tab = page(view, 0)
        wait { tab.findViewById<View>(R.id.loadMoreProgressBar).visibility == View.GONE }
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.tvRefresh).visibility)
    }
}
