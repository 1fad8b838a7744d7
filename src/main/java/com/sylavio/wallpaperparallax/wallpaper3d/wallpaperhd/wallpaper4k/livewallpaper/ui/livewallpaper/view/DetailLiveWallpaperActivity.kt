/*
 * Opens the live-wallpaper detail screen for one Image. startScreen puts the image in the Intent
 * under "IMAGE", getDataFromIntent reads it back, and initFragment passes it to a new
 * DetailLiveWallpaperFragment. A missing extra leaves image null, which the fragment reaches only
 * through safe calls.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view

import android.content.Context
import android.content.Intent
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityDetailLiveWallpaperBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image

class DetailLiveWallpaperActivity : BaseActivity<ActivityDetailLiveWallpaperBinding>() {
    private var image: Image? = null

    companion object {
        fun startScreen(context: Context, image: Image) {
            context.startActivity(Intent(context, DetailLiveWallpaperActivity::class.java).putExtra("IMAGE", image))
        }
    }

    override fun getDataFromIntent() {
        image = intent.getSerializableExtra("IMAGE") as Image?
    }

    /**
     * setData runs before the fragment is attached, so the image is in place when its initView
     * starts playback.
     */
    override fun initFragment(): BaseFragment<*> = DetailLiveWallpaperFragment().also { it.setData(image) }

    override fun getLayoutRes() = R.layout.activity_detail_live_wallpaper

    override fun getFrame() = R.id.mainFrame

    override fun doAfterOnCreate() {
    }
}
