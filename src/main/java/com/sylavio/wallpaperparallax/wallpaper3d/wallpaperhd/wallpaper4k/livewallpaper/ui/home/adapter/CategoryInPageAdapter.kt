/*
 * Shows a vertical list of categories, where each row has a title, an image count and its own
 * nested image list backed by ImageCategoryInPageAdapter. If a category has no image list yet, the
 * row gets an empty nested adapter and asks the LoadData listener to load that category by
 * position and id. getItemCount also tells the DataChange listener whether there is anything to
 * show. Tapping a row's title area shows a full-screen ad, and the category detail screen opens
 * only once that ad is closed.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.CloseAds
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view.CategoryDetailActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.ArrayList

class CategoryInPageAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context? = null
    private var categories: List<Category>? = null
    /**
     * The only view type: getItemViewType always returns it, so onBindViewHolder always goes to
     * bindItem.
     */
    private var TYPE_ITEM = 0
    private var dataChange: DataChange? = null
    private var onLoadData: LoadData? = null

    /**
     * Leaves dataChange and onLoadData null, so the safe calls skip empty-list reports and load
     * requests.
     */
    constructor(context: Context?, categories: List<Category>?) : this() {
        this.context = context
        this.categories = categories
    }

    constructor(
        context: Context?,
        categories: List<Category>?,
        dataChange: DataChange?,
        onLoadData: LoadData?
    ) : this() {
        this.context = context
        this.categories = categories
        this.dataChange = dataChange
        this.onLoadData = onLoadData
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var imageAdapter: ImageCategoryInPageAdapter? = null
        private var listImage: ArrayList<Image>? = null
        private var position: Int? = 0

        init {
            // The row itself consumes taps but does nothing with them; only the title area reacts.
            itemView.setOnClickListener(View.OnClickListener { })
        }

        fun bindItem(position: Int) {
            this.position = position
            itemView.findViewById<TextView>(R.id.tvTitle).text = categories!![position].title
            listImage = categories!![position].images
            if (listImage != null) {
                imageAdapter =
                    ImageCategoryInPageAdapter(
                        context,
                        listImage!!,
                        categories!![position],
                        object : DataChange {
                            // The nested adapter drives this row's shimmer: visible while it
                            // reports no data, gone once it has some.
                            override fun onDataChange(isNull: Boolean) {
                                if (isNull) {
                                    itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility =
                                        View.VISIBLE
                                } else {
                                    itemView.findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility =
                                        View.GONE
                                }
                            }
                        })
                // Both branches pass the same presentation arguments, so loaded and not-yet-loaded
                // rows are set up alike.
                imageAdapter?.setDataPresentImageType(
                    "CATEGORY",
                    categories!![position].id,
                    "download",
                    null
                )
                itemView.findViewById<RecyclerView>(R.id.rclImage).adapter = imageAdapter
            } else {
                // No images yet: show an empty list and ask the owner to load this category
                imageAdapter = ImageCategoryInPageAdapter(
                    context,
                    ArrayList<Image>(),
                    categories!![position],
                    object : DataChange {
                        // This callback does nothing, so the shimmer keeps whatever visibility the
                        // layout or an earlier binding of this recycled view left.
                        override fun onDataChange(isNull: Boolean) {

                        }
                    })
                imageAdapter?.setDataPresentImageType(
                    "CATEGORY",
                    categories!![position].id,
                    "download",
                    null
                )
                itemView.findViewById<RecyclerView>(R.id.rclImage).adapter = imageAdapter
                // Runs on every bind of a row whose images are still null, so scrolling that row
                // back into view sends the request again.
                onLoadData?.onLoadData(position, categories!![position].id)
            }
            itemView.findViewById<RelativeLayout>(R.id.layoutTitle)
                .setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View?) {
                        // The detail screen is started only from onCloseAds, using the position
                        // parameter captured when this row was bound, not the field.
                        MyApplication.get().showFullAds(object : CloseAds {

                            override fun onCloseAds() {
                                CategoryDetailActivity.startScreen(context!!, categories!![position])
                            }
                        })
                    }
                })
            // Wraps the count in parentheses, so a count of 12 shows as "(12)".
            itemView.findViewById<TextView>(R.id.tvCount).text = "(${categories!![position].count})"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category_in_page, parent, false)
        return ViewHolder(view)
    }

    /**
     * Besides the size, this reports emptiness each time RecyclerView asks. For example, three
     * categories give onDataChange(false) and 3, an empty list gives onDataChange(true) and 0, and
     * a null list throws at the !! and is caught, which also gives true and 0.
     */
    override fun getItemCount(): Int {
        try {
            if (categories!!.isNotEmpty()) {
                dataChange?.onDataChange(false)
                return categories!!.size
            }
            dataChange?.onDataChange(true)
            return 0
        } catch (e: Exception) {
            dataChange?.onDataChange(true)
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding, such as a null categories list, is printed and swallowed,
        // so that row keeps the content from its previous binding.
        try {
            val viewType = getItemViewType(position)
            when (viewType) {
                TYPE_ITEM -> {
                    (holder as ViewHolder).bindItem(position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gets the adapter position and the id of a category whose images were null when its row was
     * bound.
     */
    interface LoadData {
        fun onLoadData(position: Int, id: String)
    }
}
