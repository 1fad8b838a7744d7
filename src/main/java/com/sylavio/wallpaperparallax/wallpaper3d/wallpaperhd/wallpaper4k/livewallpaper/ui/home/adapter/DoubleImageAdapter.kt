/*
 * Lists home-screen and lock-screen image pairs, with both small previews side by side in each
 * row. A tap opens DetailDoubleImageActivity with a copy of the whole list and the tapped row's
 * position, so the detail screen can page through every pair.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImage
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view.DetailDoubleImageActivity
import com.bumptech.glide.Glide

class DoubleImageAdapter(private val context: Context, private val listImage: ArrayList<DoubleImage>) :
    RecyclerView.Adapter<DoubleImageAdapter.ViewHolder>() {

    /**
     * Both ImageViews are looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgHome: ImageView = view.findViewById(R.id.imgHome)
        val imgLock: ImageView = view.findViewById(R.id.imgLock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_double, parent, false))

    override fun getItemCount() = listImage.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listImage[position]
        // Every pair needs both its home and lock images and their preview_small set, or binding
        // throws.
        Glide.with(context).load(item.home.variations.preview_small.url).into(holder.imgHome)
        Glide.with(context).load(item.lock.variations.preview_small.url).into(holder.imgLock)
        // adapterPosition is read when the click happens, not when the row is bound, so it
        // reflects any rows that have shifted since binding.
        holder.itemView.setOnClickListener {
            // A copy, so a refresh of this grid does not change the list the detail pages through.
            DetailDoubleImageActivity.startScreen(context, ArrayList(listImage), holder.adapterPosition)
        }
    }
}
