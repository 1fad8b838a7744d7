/*
 * Shows image files as a grid of thumbnails and passes the tapped row's position back through
 * clickItem. Each row's root view from item_downloaded is cast to an ImageView and filled by
 * Glide. The adapter reads the caller's list directly, so the caller must call
 * notifyDataSetChanged after changing that list.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.bumptech.glide.Glide
import java.io.File

class DownloadedAdapter(
    private val context: Context,
    private val files: List<File>,
    private val clickItem: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_downloaded, parent, false)
        ) {}

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // item_downloaded's root must itself be an ImageView, or this cast throws while binding.
        Glide.with(context).load(files[position]).into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener { clickItem(position) }
    }
}
