/*
 * Drives the auto-change screen under Robolectric. It picks the 6-hour option, turns the switch
 * on, and checks the saved schedule and the single repeating RTC alarm. It then fires the alarm
 * and checks that the system wallpaper cycles through PNG files in the download folder. Finally it
 * switches auto-change off and expects no alarms left.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.app.AlarmManager
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.SharedPrefUtil
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.autochangewallpaper.AutoChangeReceiver
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.autochangewallpaper.view.AutoChangeActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AutoChangeTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val wallpaper = shadowOf(WallpaperManager.getInstance(app))

    @Test
    fun intervalSwitchAndCyclingJob() {
        val root = Robolectric.buildActivity(AutoChangeActivity::class.java).setup().get()
            .supportFragmentManager.fragments.single().requireView()
        // The radio button ids equal their hour counts: 3 is checked by default, and clicking id 6
        // yields a stored 6 and an interval of 6 hours.
        assertEquals(3, root.findViewById<RadioGroup>(R.id.rgTime).checkedRadioButtonId)
        root.findViewById<RadioButton>(6).performClick()
        root.findViewById<Switch>(R.id.swAutoChange).performClick()
        assertEquals(6, SharedPrefUtil.getTimeSchedule(app.getSharedPreferences(AutoChangeReceiver.PREFS, 0)))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(6 * AlarmManager.INTERVAL_HOUR, alarm.intervalMs)
        assertEquals(AlarmManager.RTC, alarm.type)

        alarms.fireAlarm(alarm)
        TestSupport.waitUntil { true }
        // With no files written yet, firing the alarm must leave the system wallpaper unset.
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM))
        val colours = listOf(Color.RED, Color.BLUE)
        colours.forEachIndexed { n, c ->
            File(Util.getDownloadFolder(app), "$n.png").outputStream().use {
                // Each 4 by 4 image is filled with one colour, so pixel (0, 0) tells which file
                // became the wallpaper.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // RED, BLUE, RED: after 0.png and 1.png the cycle must wrap back to the first file. Each
        // round calls single() again, so exactly one alarm must remain after every run.
        for (c in colours + colours[0]) {
            alarms.fireAlarm(alarms.scheduledAlarms.single())
            TestSupport.waitUntil { wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM)?.getPixel(0, 0) == c }
        }

        root.findViewById<Switch>(R.id.swAutoChange).performClick()
        // Turning the switch off again must cancel the repeating alarm.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
