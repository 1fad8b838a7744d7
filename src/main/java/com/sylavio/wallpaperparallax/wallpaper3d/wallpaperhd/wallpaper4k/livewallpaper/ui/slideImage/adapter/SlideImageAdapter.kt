/*
 * Pages through images in a ViewPager. It inflates one view per page, loads that page's adapted
 * image with Glide and gives every image the same click listener.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.bumptech.glide.Glide

class SlideImageAdapter(
    private val context: Context,
    private val list: ArrayList<Image>?,
    private val listener: View.OnClickListener?
) : PagerAdapter() {

    /**
     * A null list gives zero pages, so instantiateItem, which dereferences the list with !!, is
     * never asked for a page.
     */
    override fun getCount() = list?.size ?: 0

    /**
     * The page object is the inflated view itself, as returned by instantiateItem, so identity is
     * the match test.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_slide_image, container, false)
        val imageView = view.findViewById<ImageView>(R.id.imgContent)
        Glide.with(context).load(list!![position].variations?.adapted?.url).into(imageView)
        imageView.setOnClickListener(listener)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
