/*
 * Pages through home and lock image pairs full screen. Each page is an inflated item_double with
 * both images loaded at the adapted variation, not the preview_small used by the grid. Every pair
 * therefore needs home, lock and their adapted variations set. A page is identified by its own
 * view, which instantiateItem adds and destroyItem removes.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImage
import com.bumptech.glide.Glide

class SlideDoubleImageAdapter(private val context: Context, private val listImage: ArrayList<DoubleImage>) :
    PagerAdapter() {

    override fun getCount() = listImage.size

    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The pager sizes the page to itself, whatever height item_double asks for.
        val view = LayoutInflater.from(context).inflate(R.layout.item_double, container, false)
        Glide.with(context).load(listImage[position].home.variations.adapted.url)
            .into(view.findViewById<ImageView>(R.id.imgHome))
        Glide.with(context).load(listImage[position].lock.variations.adapted.url)
            .into(view.findViewById<ImageView>(R.id.imgLock))
        container.addView(view)
        return view
    }

    /**
     * Removes the exact view that instantiateItem returned, which is the object the pager passes
     * back.
     */
    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
