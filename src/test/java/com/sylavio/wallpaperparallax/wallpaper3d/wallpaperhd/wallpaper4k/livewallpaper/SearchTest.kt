/*
 * Drives the search screen under Robolectric against a local server, with views found under the
 * root of the activity's single fragment. The first test checks paging. It expects a first page of
 * 30, then holds the next page's request with TestSupport.Held while the list reaches its bottom
 * again, and expects exactly 60 items in the end. It also checks that clicking a result starts an
 * activity carrying the keyword. The second test covers tags, a query with no match, recent-search
 * history and clearing. Results that arrive asynchronously are awaited with TestSupport.waitUntil.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.view.SearchActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var root: View
    private fun <T : View> v(id: Int) = root.findViewById<T>(id)
    private val edit get() = v<EditText>(R.id.edtSearch)
    private val results get() = v<RecyclerView>(R.id.rclContent).adapter!!

    /**
     * Binds every position into a fresh view holder of type 0 and reads its TextView, so it sees
     * all items, not just those laid out on screen.
     */
    private fun texts(id: Int): List<String> {
        val rv = v<RecyclerView>(id)
        val a = rv.adapter!!
        return (0 until a.itemCount).map { i ->
            (a.createViewHolder(rv, 0).also { a.bindViewHolder(it, i) }.itemView as TextView).text.toString()
        }
    }

    @Before
    fun start() {
        // A no-op, but calling it runs TestSupport's initializer, so the server answers before the
        // activity sends any request.
        TestSupport.startServer()
        // single() fails unless exactly one fragment is attached to the activity.
        root = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
            .supportFragmentManager.fragments.single().requireView()
    }

    @After
    fun release() = RxJavaPlugins.reset()

    @Test
    fun typingSearchesPagesAndOpensDetail() {
        edit.setText("wallpaper")
        TestSupport.waitUntil { results.itemCount == 30 }
        assertEquals(View.GONE, v<View>(R.id.layoutSuggestion).visibility)
        assertEquals(listOf("wallpaper"), texts(R.id.rclRecentSearch))
        val list = v<RecyclerView>(R.id.rclContent)
        // Made after the first page arrived, so only the requests that follow are parked.
        val held = TestSupport.Held()
        list.smoothScrollToPosition(29)
        // Each pass advances the looper clock by 200 ms so the smooth scroll can move, until the
        // next-page request has been parked.
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); held.requests.isNotEmpty() }
        list.smoothScrollBy(0, 1) // the bottom is reached again before the page answers
        list.stopScroll()
        while (held.requests.isNotEmpty()) held.release()
        TestSupport.waitUntil { results.itemCount >= 60 }
        // Two pages of 30 make 60; a repeated request for the same page would be released too and
        // push the count past it.
        assertEquals(60, results.itemCount)
        list.getChildAt(0).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("SEARCH", intent.getStringExtra("PRESENT_IMAGE_TYPE"))
        assertEquals("wallpaper", intent.getStringExtra("KEYWORD"))
    }

    @Test
    fun tagsNoMatchAndRecentHistory() {
        assertEquals(View.VISIBLE, v<View>(R.id.tvHaveNoRecent).visibility)
        val tags = v<RecyclerView>(R.id.rclTag)
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("nature", edit.text.toString())
        TestSupport.waitUntil { results.itemCount == 5 }
        edit.setText("zzzz")
        TestSupport.waitUntil { results.itemCount == 0 }
        // Eleven searches are kept newest first and capped at ten, so w1 and any earlier entries
        // drop out, leaving w11 down to w2.
        for (i in 1..11) {
            edit.setText("w$i")
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        edit.setText("w5")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Repeating w5 moves it to the front without a second copy, so w2 stays last; the list is
        // read with no wait, so history must change at once on the action.
        assertEquals(listOf("w5", "w11", "w10", "w9", "w8", "w7", "w6", "w4", "w3", "w2"), texts(R.id.rclRecentSearch))
        v<View>(R.id.btnDeleteHistory).performClick()
        assertEquals(View.VISIBLE, v<View>(R.id.tvHaveNoRecent).visibility)
        assertEquals(0, v<RecyclerView>(R.id.rclRecentSearch).adapter!!.itemCount)
        v<View>(R.id.btnClear).performClick()
        TestSupport.waitUntil { v<View>(R.id.layoutSuggestion).visibility == View.VISIBLE }
        assertEquals(View.GONE, v<View>(R.id.rclContent).visibility)
    }
}
