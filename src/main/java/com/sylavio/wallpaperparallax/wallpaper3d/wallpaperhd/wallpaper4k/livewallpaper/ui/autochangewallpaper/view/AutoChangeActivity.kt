/*
 * Hosts the auto-change screen. It gives BaseActivity the mainFrame container id, the layout
 * resource and a new AutoChangeFragment, and leaves the intent and after-create hooks empty. Back
 * presses go through a full-screen ad first.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.autochangewallpaper.view

import android.content.Context
import android.content.Intent

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityAutoChangeWallpaperBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.CloseAds

class AutoChangeActivity : BaseActivity<ActivityAutoChangeWallpaperBinding>() {
    override fun getFrame(): Int {
        return R.id.mainFrame
    }

    override fun initFragment(): BaseFragment<*> {
        return AutoChangeFragment()
    }

    companion object {
        /**
         * Launches with a bare intent and no extras, so getDataFromIntent has nothing to read.
         */
        fun startScreen(context: Context) {
            val intent = Intent(context, AutoChangeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_auto_change_wallpaper
    }

    override fun getDataFromIntent() {

    }

    override fun doAfterOnCreate() {

    }

    override fun onBackPressed() {
        // The real back navigation runs only inside onCloseAds, so leaving the screen waits until
        // showFullAds calls that callback; if it never does, the activity stays open.
        MyApplication.get().showFullAds(object : CloseAds {
            override fun onCloseAds() {
                super@AutoChangeActivity.onBackPressed()

            }
        })

    }
}
