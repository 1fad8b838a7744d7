/*
 * Lists wallpaper images as a grid, optionally preceded by one promotion row whose buttons post
 * OnClickPromotion events on the default EventBus. The field first holds that offset: with a
 * promotion row, adapter position 1 maps to listImage index 0. The query settings stored by
 * setDataPresentImageType are only read when an image is tapped. They are then passed to
 * DetailImageActivity along with the list and the index.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.event.OnClickPromotion
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.DetailImageActivity
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

class ImageAdapter(
    private val context: Context,
    private val listImage: ArrayList<Image>,
    isGrid: Boolean,
    private val dataChange: DataChange,
    private val isShowPromotion: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_ITEM = 0
    private val TYPE_PROMOTION = 1
    private var presentImageType: String? = null
    private var catId: String? = null
    private var sortBy: String? = null
    private var types: Array<String>? = null
    private var keyword: String? = null
    /**
     * The number of rows before the images: 1 when a promotion row is shown, otherwise 0.
     */
    private val first = if (isShowPromotion) 1 else 0

    /**
     * Stores the listing's type, category, sort and content types. The keyword comes from the
     * other overload, and each overload leaves the other's fields untouched.
     */
    fun setDataPresentImageType(presentImageType: String?, catId: String?, sortBy: String?, types: Array<String>?) {
        this.presentImageType = presentImageType
        this.catId = catId
        this.sortBy = sortBy
        this.types = types
    }

    fun setDataPresentImageType(keyword: String?) {
        this.keyword = keyword
    }

    override fun getItemViewType(position: Int): Int =
        if (position < first) TYPE_PROMOTION else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_PROMOTION) {
            val view = inflater.inflate(R.layout.item_promotion, parent, false)
            // Pairs each promotion button id with the key that its click posts.
            mapOf(R.id.btnPromoSpecial to "special", R.id.btnPromoCategory to "category",
                R.id.btnPromoDouble to "double", R.id.btnPromoNew to "new").forEach { (id, key) ->
                view.findViewById<View>(id).setOnClickListener { EventBus.getDefault().post(OnClickPromotion(key)) }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }
        // item_image's root must be an ImageView, because onBindViewHolder casts itemView to one.
        return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_image, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The promotion row gets its listeners when it is created and needs no binding.
        if (position < first) return
        val index = position - first
        Glide.with(context).load(listImage[index].variations?.preview_small?.url)
            .into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener {
            // The same list instance is passed on, not a copy. The last argument is false only
            // when presentImageType is exactly "MY".
            DetailImageActivity.startScreen(context, listImage, index, catId, types, sortBy,
                presentImageType, keyword, presentImageType != "MY")
        }
    }

    override fun getItemCount(): Int {
        // Reports the empty state on each layout pass, as CategoryInPageAdapter does.
        dataChange.onDataChange(listImage.isEmpty())
        // An empty list hides the promotion row as well. Example: 10 images with a promotion row
        // give 11 rows, and 0 images give 0 rows.
        return if (listImage.isEmpty()) 0 else listImage.size + first
    }
}
