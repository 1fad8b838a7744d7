/*
 * Shows similar images as thumbnails. A tap opens the detail screen in similar mode with the whole
 * list, the tapped position and the current similarTo value.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.DetailImageActivity
import com.bumptech.glide.Glide

/**
 * similarTo is a function, so its value is read when an item is clicked, not when the adapter is
 * built.
 */
class SimilarImageAdapter(private val context: Context, private val list: ArrayList<Image>, private val similarTo: () -> String?) :
    RecyclerView.Adapter<SimilarImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_similar_image, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val variations = list[position].variations
        // Prefers the small preview and falls back to the adapted image when there is no preview
        // or no variations.
        Glide.with(context).load((variations?.preview_small ?: variations?.adapted)?.url)
            .into(holder.itemView.findViewById<ImageView>(R.id.imgContent))
        holder.itemView.setOnClickListener {
            // The full list is passed so the detail pager can page to the neighbours of the tapped
            // image.
            DetailImageActivity.startSimilar(context, list, position, similarTo())
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
