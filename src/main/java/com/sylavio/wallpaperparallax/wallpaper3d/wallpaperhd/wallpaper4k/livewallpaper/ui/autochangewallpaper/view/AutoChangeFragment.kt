/*
 * Settings screen for automatic wallpaper change. It adds one radio button per interval, restores
 * the stored interval and on/off state, and calls save() whenever either control changes. save()
 * writes both values to the preferences AutoChangeReceiver reads and re-arms a repeating alarm
 * that broadcasts to that receiver.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.autochangewallpaper.view

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.SharedPrefUtil
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentAutoChangeWallpaperBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.autochangewallpaper.AutoChangeReceiver

class AutoChangeFragment : BaseFragment<FragmentAutoChangeWallpaperBinding>() {
    /**
     * The same preferences file AutoChangeReceiver uses, opened in initView; save() relies on it
     * being set first.
     */
    private lateinit var prefs: SharedPreferences

    override fun getLayoutRes() = R.layout.fragment_auto_change_wallpaper

    override fun initView() {
        prefs = mActivity.getSharedPreferences(AutoChangeReceiver.PREFS, Context.MODE_PRIVATE)
        val group = requireView().findViewById<RadioGroup>(R.id.rgTime)
        // Each button's id is its number of hours.
        for (hours in intArrayOf(1, 3, 6, 12, 24)) {
            group.addView(RadioButton(mActivity).apply {
                id = hours
                text = getString(R.string.every_hours, hours)
            })
        }
        // Only ids 1, 3, 6, 12 and 24 exist in the group, so the stored schedule selects a button
        // only if it is one of those.
        group.check(SharedPrefUtil.getTimeSchedule(prefs))
        requireView().findViewById<Switch>(R.id.swAutoChange).isChecked =
            prefs.getBoolean(AutoChangeReceiver.KEY_ON, false)
    }

    override fun setClickListener() {
        requireView().findViewById<View>(R.id.btnBack).setOnClickListener {
            mActivity.onBackPressed()
        }
        requireView().findViewById<RadioGroup>(R.id.rgTime).setOnCheckedChangeListener { _, _ -> save() }
        requireView().findViewById<Switch>(R.id.swAutoChange).setOnCheckedChangeListener { _, _ -> save() }
    }

    override fun initData() {
    }

    override fun inject() {
    }

    override fun setObserver() {
    }

    /**
     * Stores the choice and replaces any alarm by one repeating at the chosen interval while on.
     */
    private fun save() {
        // The checked id is the interval in hours, or -1 when no button is checked.
        val hours = requireView().findViewById<RadioGroup>(R.id.rgTime).checkedRadioButtonId
        val on = requireView().findViewById<Switch>(R.id.swAutoChange).isChecked
        SharedPrefUtil.insertTimeSchedule(prefs, hours)
        prefs.edit().putBoolean(AutoChangeReceiver.KEY_ON, on).apply()
        val alarmManager = mActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Same request code and same explicit intent every time, so this PendingIntent matches any
        // earlier one and the cancel below removes that alarm; FLAG_IMMUTABLE is required from API
        // 31.
        val pendingIntent = PendingIntent.getBroadcast(
            mActivity, 0, Intent(mActivity, AutoChangeReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
        if (on) {
            // For 6 hours: 6 × 3,600,000 = 21,600,000 ms; the first broadcast comes one interval
            // from now, and RTC alarms do not wake a sleeping device.
            val interval = hours * AlarmManager.INTERVAL_HOUR
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, pendingIntent)
        }
    }
}
