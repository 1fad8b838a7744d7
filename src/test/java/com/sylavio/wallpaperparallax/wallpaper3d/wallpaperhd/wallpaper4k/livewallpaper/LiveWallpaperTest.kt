/*
 * Tests the video live wallpaper flow: the list opens a detail that streams and shares, a failed
 * download adds no card, and a downloaded video is set, played by the service and listed after a
 * simulated restart. Cards are held in static MyApplication fields, so @Before clears them through
 * restart. The engine helper creates VideoLiveWallpaperService's engine and calls play with a
 * preview flag. The card the engine plays is compared with MyApplication's current and preview
 * cards.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.app.WallpaperManager.*
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.newlivewallpaper.MainActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.service.VideoLiveWallpaperService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val items by lazy { Gson().fromJson(URL("http://127.0.0.1:18080/images/live?limit=30&offset=0").readText(),
        DataResponse::class.java).items }

    @Before
    fun start() {
        TestSupport.startServer()
        restart()
    }

    // Forgets the cards held in memory, as a new process would.
    private fun restart() = listOf("cards", "currentWallpaperCard", "previewWallpaperCard").forEach {
        // A null receiver works because these fields are static. They are not reset with the
        // application object, so they are cleared explicitly.
        MyApplication::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /**
     * By default the detail gets item n as the IMAGE extra. single() also asserts that exactly one
     * fragment was added.
     */
    private fun detail(n: Int, intent: Intent = Intent(app, DetailLiveWallpaperActivity::class.java).putExtra("IMAGE", items[n])) =
        Robolectric.buildActivity(DetailLiveWallpaperActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.single() as DetailLiveWallpaperFragment

    private fun engine(preview: Boolean) = (Robolectric.setupService(VideoLiveWallpaperService::class.java)
        .onCreateEngine() as VideoLiveWallpaperService.VideoEngine).apply { play(preview, null) }

    private fun next() = shadowOf(app).nextStartedActivity

    private fun rows(list: RecyclerView, n: Int): List<View> {
        // Waits for the last row's holder, then requires the count to be exactly n, so extra rows
        // fail the test.
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(n - 1) != null }
        assertEquals(n, list.adapter!!.itemCount)
        return (0 until n).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun listOpensDetailThatPlaysAndShares() {
        val grid = Robolectric.buildActivity(LiveActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rclContent)
        rows(grid, items.size)[1].performClick()
        val view = detail(1, next()).apply {
            // The player streams straight from the item's source link.
            assertEquals(items[1].source_link, player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        }.requireView()
        view.findViewById<View>(R.id.btnShare).performClick()
        assertEquals(items[1].source_link, next().getStringExtra(Intent.EXTRA_TEXT))
        view.findViewById<View>(R.id.btnSetting).performClick()
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun failedDownloadAddsNothing() {
        items[0].source_link = "http://127.0.0.1:18080/files/missing.mp4"
        detail(0).requireView().findViewById<View>(R.id.btnDownload).performClick()
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_fail) }
        // One card exists before any download: the built-in one listed first after restart. A
        // failed download must leave it alone and write no JSON file.
        assertEquals(1, MyApplication.getCards(app).size)
        assertFalse(File(app.filesDir, MyApplication.JSON_FILE_NAME).exists())
    }

    @Test
    fun setDownloadsThenServicePlaysItAndScreenListsItAfterRestart() {
        val fragment = detail(2)
        fragment.requireView().findViewById<View>(R.id.btnSetImage).performClick()
        var dialog: NotifyLiveDialog? = null
        TestSupport.waitUntil {
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<NotifyLiveDialog>().firstOrNull { it.view != null }
            dialog != null
        }
        // A downloaded video is stored as live/<id>.mp4 under filesDir.
        val path = File(app.filesDir, "live/${items[2].id}.mp4").path
        dialog!!.requireView().findViewById<View>(R.id.btnOk).performClick()
        val chooser = next()
        assertEquals(ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(ComponentName(app, VideoLiveWallpaperService::class.java),
            chooser.getParcelableExtra(EXTRA_LIVE_WALLPAPER_COMPONENT))
        val card = MyApplication.getPreviewWallpaperCard()
        // Before the chooser result, the downloaded file becomes the preview card, not the current
        // one.
        assertEquals(path, card.path)

        // Registers the file with ShadowMediaPlayer as a 1000 ms clip with no preparation delay,
        // so the player can prepare that path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val engine = engine(false)
        assertEquals(card, engine.card)
        // A non-preview engine plays the preview card and makes it current.
        assertEquals(card, MyApplication.getCurrentWallpaperCard(app))
        assertEquals(DataSource.toDataSource(path), shadowOf(engine.player).dataSource)
        assertTrue(engine.player!!.isPlaying && engine.player!!.isLooping)

        restart()
        val rows = rows(Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(R.id.rclContent), 2)
        assertEquals(listOf(app.getString(R.string.fire_rain), items[2].description),
            rows.map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        // Only the second row, the downloaded current card, shows tvCurrent.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.tvCurrent).visibility })
        rows[0].performClick()
        assertEquals(ACTION_CHANGE_LIVE_WALLPAPER, next().action)
        assertEquals(MyApplication.getCards(app)[0], engine(true).card)
        // A preview engine plays the tapped card without changing the current card.
        assertEquals(card, MyApplication.getCurrentWallpaperCard(app))
        engine.onCommand("android.wallpaper.reapply", 0, 0, 0, null, false)
        assertEquals(MyApplication.getCards(app)[0], engine.card)
        // The reapply command makes the running non-preview engine switch to card 0 and store it
        // as current.
        assertEquals(engine.card, MyApplication.getCurrentWallpaperCard(app))
    }
}
