/*
 * Fills a RecyclerView with one row per category, each showing a "title (count)" label and a round
 * avatar image. RecyclerView asks getItemCount for the row total, builds rows through
 * onCreateViewHolder, and fills them through onBindViewHolder, which hands each row to the inner
 * ViewHolder's bindItem. The categories list, the context and the ClickItem listener are shared
 * state read at bind time, so they have to be set before rows are bound. Tapping a row passes that
 * row's Category to the listener.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class CategoryMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type. getItemViewType returns it for every position, so the type check in
     * onBindViewHolder always passes.
     */
    private var TYPE_ITEM = 0
    /**
     * Only Glide in bindItem reads this. If it is null the avatar load throws, onBindViewHolder
     * catches the exception, and the row keeps its text but gets no new image.
     */
    private var context: Context? = null
    /**
     * Public and mutable. Assigning a new list does not notify RecyclerView, so the caller has to
     * trigger a refresh before rows change.
     */
    var categories: List<Category>? = null
    /**
     * Optional. When it is null, taps on a row are ignored.
     */
    var clickItem: ClickItem? = null

    /**
     * Callback that receives the Category of the tapped row.
     */
    interface ClickItem {
        fun onClickItem(category: Category)
    }

    /**
     * With this constructor, context and categories stay null. The list then reports no items until
     * categories is assigned, and image loading throws if it is reached without a context.
     */
    constructor() {}
    /**
     * Leaves clickItem null unless it is assigned afterwards.
     */
    constructor(context: Context?, categories: List<Category>?) {
        this.context = context
        this.categories = categories
    }

    constructor(context: Context?, categories: List<Category>?, clickItem: ClickItem) {
        this.context = context
        this.categories = categories
        this.clickItem = clickItem
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_category, parent, false)
        return ViewHolder(view)
    }


    /**
     * A null list makes the !! throw, which is caught, so the count stays 0. An empty list also
     * gives 0, and a list of 3 categories gives 3.
     */
    override fun getItemCount(): Int {
        var i=0
        try {
            if (categories !!.isNotEmpty()) {
                i=categories !!.size
            }
        } catch (e:Exception) {

        }
        return i
    }

    /**
     * Any exception while binding, such as from a null context or list, is printed and swallowed,
     * so one failing row does not stop the rest of the list from drawing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (getItemViewType(position) == TYPE_ITEM) {
                (holder as ViewHolder).bindItem(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inner so it can read the adapter's categories, context and clickItem directly.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Records the index from the last bindItem call.
         */
        private var position: Int? = 0

        init {
            itemView.setOnClickListener {
            }
        }

        /**
         * Sets the label first and loads the image last, so a failure in the image step still
         * leaves the text in place. For a category titled Anime with count 12, the label reads
         * "Anime (12)".
         */
        fun bindItem(position: Int) {
            this.position = position
            itemView.findViewById<TextView>(R.id.tvTitle).text = categories !![position].title + " (" + categories !![position].count + ")"
            // The "60 Favorites" category is shown with a fixed label
            if (categories!![position].title=="60 Favorites")
                itemView.findViewById<TextView>(R.id.tvTitle).text = "50 Favorites" + " (" + 50 + ")"
            // Every bind replaces the old listener with a new one that captures this bind's
            // position. A tap therefore reads categories at the index the row was bound with.
            itemView.setOnClickListener {
                if (clickItem != null)
                    clickItem !!.onClickItem(categories!![position])
            }

            // The avatar is picked from the row index, not from the category itself, so index 5
            // shows avatar_anime whatever category sits there. Indices above 36 match no branch
            // and load nothing, so the view keeps whatever image it last held.
            when (position) {
                0 -> Glide.with(context !!).load(R.drawable.avatar_3d)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                1 -> Glide.with(context !!).load(R.drawable.avatar_60favorite)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                2 -> Glide.with(context !!).load(R.drawable.avatar_abstract)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                3 -> Glide.with(context !!).load(R.drawable.avatar_alone)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                4 -> Glide.with(context !!).load(R.drawable.avatar_animal)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                5 -> Glide.with(context !!).load(R.drawable.avatar_anime)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                6 -> Glide.with(context !!).load(R.drawable.avatar_art)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                7 -> Glide.with(context !!).load(R.drawable.avatar_black)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                8 -> Glide.with(context !!).load(R.drawable.avatar_cars)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                9 -> Glide.with(context !!).load(R.drawable.avatar_city)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                10 -> Glide.with(context !!).load(R.drawable.avatar_dark)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                11 -> Glide.with(context !!).load(R.drawable.avatar_fantasy)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                12 -> Glide.with(context !!).load(R.drawable.avatar_flowers)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                13 -> Glide.with(context !!).load(R.drawable.avatar_food)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                14 -> Glide.with(context !!).load(R.drawable.avatar_girl)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                15 -> Glide.with(context !!).load(R.drawable.avatar_holiday)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                16 -> Glide.with(context !!).load(R.drawable.avatar_love)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                17 -> Glide.with(context !!).load(R.drawable.avatar_macro)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                18 -> Glide.with(context !!).load(R.drawable.avatar_mask)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                19 -> Glide.with(context !!).load(R.drawable.avatar_men)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                20 -> Glide.with(context !!).load(R.drawable.avatar_minimalism)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                21 -> Glide.with(context !!).load(R.drawable.avatar_moto)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                22 -> Glide.with(context !!).load(R.drawable.avatar_music)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                23 -> Glide.with(context !!).load(R.drawable.avatar_nature)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                24 -> Glide.with(context !!).load(R.drawable.avatar_neon)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                25 -> Glide.with(context !!).load(R.drawable.avatar_other)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                26 -> Glide.with(context !!).load(R.drawable.avatar_predator)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                27 -> Glide.with(context !!).load(R.drawable.avatar_smile)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                28 -> Glide.with(context !!).load(R.drawable.avatar_space)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                29 -> Glide.with(context !!).load(R.drawable.avatar_sport)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                30 -> Glide.with(context !!).load(R.drawable.avatar_summer)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                31 -> Glide.with(context !!).load(R.drawable.avatar_technology)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                32 -> Glide.with(context !!).load(R.drawable.avatar_texture)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                33 -> Glide.with(context !!).load(R.drawable.avatar_vector)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                34 -> Glide.with(context !!).load(R.drawable.avatar_white)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                35 -> Glide.with(context !!).load(R.drawable.avatar_winter)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
                36 -> Glide.with(context !!).load(R.drawable.avatar_word)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgAvatar))
            }
        }
    }



}
