/*
 * Shows the images of one category as previews, and a tap opens DetailImageActivity at the tapped
 * index. Every constructor argument is nullable, but binding requires context and images to be
 * non-null. A null images list just yields zero rows. Each count query reports to dataChange
 * whether the list is empty.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.DetailImageActivity
import com.bumptech.glide.Glide

class ImageCategoryInPageAdapter(
    private val context: Context?,
    private val images: ArrayList<Image>?,
    private val category: Category?,
    private val dataChange: DataChange?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var presentImageType: String? = null
    private var catId: String? = null
    private var sortBy: String? = null
    private var types: Array<String>? = null

    fun setDataPresentImageType(presentImageType: String?, catId: String?, sortBy: String?, types: Array<String>?) {
        this.presentImageType = presentImageType
        this.catId = catId ?: category?.id
        // A null catId falls back to the category's own id, so the detail screen still gets a
        // category id when the caller passes none.
        this.sortBy = sortBy
        this.types = types
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_image_category, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Glide.with(context!!).load(images!![position].variations?.preview_small?.url)
            .into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener {
            // Unlike ImageAdapter, this passes no keyword, and its last flag is always true.
            DetailImageActivity.startScreen(context, images, position, catId, types, sortBy,
                presentImageType, null, true)
        }
    }

    override fun getItemCount(): Int {
        // RecyclerView asks for the count often, so dataChange is told the same value many times.
        val size = images?.size ?: 0
        dataChange?.onDataChange(size == 0)
        return size
    }
}
