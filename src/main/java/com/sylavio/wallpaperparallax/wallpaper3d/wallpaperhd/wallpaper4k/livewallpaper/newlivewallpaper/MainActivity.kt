/*
 * Activity that shows live wallpaper cards in a two-column grid and sets the tapped card as the
 * wallpaper through CardStore. The adapter holds no list of its own: the item count and every bind
 * read MyApplication.getCards, so the grid reflects that shared list. onCreate loads the saved
 * current card and CardStore before attaching the adapter, and onResume rebinds everything so the
 * current mark is recomputed when the screen returns.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.newlivewallpaper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.service.CardStore
import java.io.File

/** "Live downloaded": the built-in and downloaded live wallpapers; a tap sets one. */
class MainActivity : AppCompatActivity() {
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_live_card, parent, false)) {}

        // position indexes the same getCards list that getItemCount measured, so that list must
        // not shrink between the count and a bind.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val card = MyApplication.getCards(this@MainActivity)[position]
            val imgThumb = holder.itemView.findViewById<ImageView>(R.id.imgThumb)
            // An in-memory thumbnail is used when present; otherwise Glide loads the card's file
            // at path into the view.
            if (card.thumbnail != null) {
                imgThumb.setImageBitmap(card.thumbnail)
            } else {
                Glide.with(this@MainActivity).load(File(card.path)).into(imgThumb)
            }
            holder.itemView.findViewById<TextView>(R.id.tvName).text = card.name
            holder.itemView.findViewById<View>(R.id.tvCurrent).visibility =
                if (MyApplication.isCurrentWallpaperCard(card)) View.VISIBLE else View.GONE
            // The listener captures this card, so a tap sets the card bound here even if the list
            // changes later.
            holder.itemView.setOnClickListener { CardStore.setAsWallpaper(this@MainActivity, card) }
        }

        override fun getItemCount(): Int = MyApplication.getCards(this@MainActivity).size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_downloaded)
        // Loads the saved current card, so it can be marked.
        MyApplication.getCurrentWallpaperCard(this)
        CardStore.load(this)
        val rclContent = findViewById<RecyclerView>(R.id.rclContent)
        rclContent.layoutManager = GridLayoutManager(this, 2)
        rclContent.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }
}
