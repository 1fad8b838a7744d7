/*
 * Pages through image files full screen in a ViewPager. Each page is a bare ImageView built in
 * code and filled by Glide. That same view is the page's key, which isViewFromObject compares by
 * identity.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import java.io.File

class DownloadedSlideAdapter(private val context: Context, private val files: List<File>) :
    PagerAdapter() {

    override fun getCount(): Int = files.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    // Rebuilds every page on notifyDataSetChanged, so a deleted file's page goes away.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * The pager calls this when a page comes into range. The returned view is the object later
     * handed to isViewFromObject and destroyItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        Glide.with(context).load(files[position]).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
