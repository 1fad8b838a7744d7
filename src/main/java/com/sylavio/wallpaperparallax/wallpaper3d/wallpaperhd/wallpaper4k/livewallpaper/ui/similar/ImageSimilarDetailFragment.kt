package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.ImageDetailFragment

class ImageSimilarDetailFragment : ImageDetailFragment() {
    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }
}
