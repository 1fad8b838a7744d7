/*
 * Builds MainActivity with native graphics, reads each tab's label from its custom view and waits
 * for grid cells. It then draws the whole window into a bitmap and writes it as a PNG under
 * target.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app's start: the launcher shows the menu.json tabs and the first tab's images; also the README's start command. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherTest {
    @Test
    fun launcherShowsTabsAndFirstTabImages() {
        TestSupport.startServer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // Each tab's label lives in tvHome in its custom view. The !! makes the test fail if a tab
        // has none.
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvHome).text.toString() }
        assertEquals(listOf("Home", "Category", "Special", "Double", "New"), labels)
        val grid = activity.findViewById<RecyclerView>(R.id.rclContent)
        TestSupport.waitUntil { grid.childCount > 3 }
        Thread.sleep(1500) // lets Glide finish the first thumbnails for the screenshot
        // Runs any work queued on the main looper during the sleep, so finished thumbnails are
        // applied before drawing.
        TestSupport.waitUntil { true }
        val root = activity.window.decorView
        println("Home screen: " + TestSupport.visibleTexts(root).joinToString(" | ") + " | grid cells shown: " + grid.childCount)
        // Native graphics mode is what lets draw produce real pixels here.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The path is relative to the working directory. The target folder must already exist, or
        // outputStream throws FileNotFoundException.
        File("target/home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + File("target/home.png").absolutePath)
    }
}
