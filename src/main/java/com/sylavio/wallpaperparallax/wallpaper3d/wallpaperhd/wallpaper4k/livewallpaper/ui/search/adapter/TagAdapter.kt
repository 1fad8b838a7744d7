/*
 * Shows the given tag strings as a list of TextViews and reports the tapped tag through ClickItem.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R

class TagAdapter(
    private val context: Context,
    private val tags: ArrayList<String>,
    private val clickItem: ClickItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClickItem {
        fun onClickItem(tag: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false)
        ) {}

    override fun getItemCount(): Int = tags.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = tags[position]
        holder.itemView.setOnClickListener { clickItem.onClickItem(tags[position]) }
    }
}
