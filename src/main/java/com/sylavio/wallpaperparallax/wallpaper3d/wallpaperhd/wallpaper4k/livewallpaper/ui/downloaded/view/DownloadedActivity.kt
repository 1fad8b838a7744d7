/*
 * Hosts the downloaded-images screen. Its overrides give BaseActivity the layout, the
 * DownloadedFragment to show and the mainFrame container id. It reads no intent extras and does no
 * extra work after creation.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.view

import android.content.Context
import android.content.Intent
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityDownloadedBinding

class DownloadedActivity : BaseActivity<ActivityDownloadedBinding>() {
    override fun getDataFromIntent() {
    }

    override fun initFragment(): BaseFragment<*> = DownloadedFragment()

    override fun doAfterOnCreate() {
    }

    override fun getFrame(): Int = R.id.mainFrame

    override fun getLayoutRes(): Int = R.layout.activity_downloaded

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras, which matches the empty
         * getDataFromIntent.
         */
        fun startScreen(context: Context) {
            context.startActivity(Intent(context, DownloadedActivity::class.java))
        }
    }
}
