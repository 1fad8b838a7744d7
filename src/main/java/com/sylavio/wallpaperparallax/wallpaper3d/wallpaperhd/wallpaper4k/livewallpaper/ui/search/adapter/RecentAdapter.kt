/*
 * Shows recent search strings as a list of TextViews and calls back with the tapped string. It
 * tells the NoItem listener whether the list is empty both at construction and after every
 * setData.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R

class RecentAdapter(
    private var list: ArrayList<String>,
    private val context: Context,
    private val clickItem: ClickItem,
    private val noItem: NoItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClickItem {
        fun onClickItem(query: String)
    }

    interface NoItem {
        fun onNoItem(isNo: Boolean)
    }

    init {
        // Runs at construction so the caller's empty-state view is right before any data arrives.
        noItem.onNoItem(list.isEmpty())
    }

    fun setData(list: ArrayList<String>) {
        // The caller's ArrayList becomes the backing list itself; it is assigned, not copied.
        this.list = list
        notifyDataSetChanged()
        noItem.onNoItem(list.isEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_recent, parent, false)
        ) {}

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = list[position]
        holder.itemView.setOnClickListener { clickItem.onClickItem(list[position]) }
    }
}
