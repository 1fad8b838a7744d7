/*
 * Supplies the base activity with its layout, the mainFrame container id and a
 * LiveWallpaperFragment to show in it, and defers leaving the screen until a full-screen ad is
 * closed. Other screens open it through startScreen.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view

import android.content.Context
import android.content.Intent

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityLiveWallpaperBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.CloseAds

class LiveActivity : BaseActivity<ActivityLiveWallpaperBinding>() {
    override fun initFragment(): BaseFragment<*> {
        return LiveWallpaperFragment()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_live_wallpaper
    }

    override fun getFrame(): Int {
        return R.id.mainFrame
    }

    override fun doAfterOnCreate() {

    }

    override fun getDataFromIntent() {
    }

    override fun onBackPressed() {
        // The back press is held until the ad callback fires, because super is called only inside
        // onCloseAds.
        MyApplication.get().showFullAds(object : CloseAds {
            override fun onCloseAds() {
                // The qualified super reaches the activity's own back handling rather than the
                // anonymous listener object.
                super@LiveActivity.onBackPressed()
            }
        })
    }

    companion object {
        fun startScreen(context: Context) {
            // An explicit intent with no extras, which matches the empty getDataFromIntent.
            val intent: Intent = Intent(context, LiveActivity::class.java)
            context.startActivity(intent)
        }
    }
}
