/*
 * Reuses the image detail pager for a list of similar images and loads further pages through
 * getSimilar, keyed by similarTo.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar

import androidx.viewpager.widget.ViewPager
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.ImageDetailFragment

class ImageSimilarDetailFragment : ImageDetailFragment() {
    /** The image whose similar images this pager shows; offset counts how many are loaded. */
    var similarTo: String? = null

    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }

    // The next page of similar images is asked for only on the pager's last image, one at a time.
    override fun getData() {
        val pager = requireView().findViewById<ViewPager>(R.id.vpContent)
        // This throws if the pager has no adapter yet. With 5 images loaded, the request fires
        // only when currentItem is 4.
        if (canLoadMore && pager.currentItem == pager.adapter!!.count - 1) {
            // Cleared before the request, so repeated calls while on the last page skip the
            // request as long as the flag stays false.
            canLoadMore = false
            mainViewModel?.getSimilar("1080", "2340", "30", offset, similarTo, true)
        }
    }
}
