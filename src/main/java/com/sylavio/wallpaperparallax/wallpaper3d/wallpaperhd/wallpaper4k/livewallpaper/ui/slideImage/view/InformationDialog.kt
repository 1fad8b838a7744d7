/*
 * Fills dialog_information with one image's fields, each through its own format string, and closes
 * when the close button is tapped.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image

class InformationDialog : DialogFragment() {
    private var image: Image? = null

    fun setImage(image: Image?) {
        this.image = image
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no image set, the layout keeps its default texts and the close button gets no
        // listener.
        val image = image ?: return
        // Uses the original's resolution, otherwise the adapted one. A width of 1920 and a height
        // of 1080 shows as "1920 x 1080", and having neither gives an empty string.
        val resolution = (image.variations?.original ?: image.variations?.adapted)?.resolution
        view.findViewById<TextView>(R.id.tvId).text = getString(R.string.info_id, image.id)
        view.findViewById<TextView>(R.id.tvAuthor).text = getString(R.string.info_author, image.author)
        view.findViewById<TextView>(R.id.tvRating).text = getString(R.string.info_rating, image.rating)
        view.findViewById<TextView>(R.id.tvDownloads).text = getString(R.string.info_downloads, image.downloads)
        // Tags are joined with a comma and a space, so [sea, sky] becomes "sea, sky"; null tags
        // give an empty string.
        view.findViewById<TextView>(R.id.tvTags).text = getString(R.string.info_tags, image.tags?.joinToString(", ") ?: "")
        view.findViewById<TextView>(R.id.tvResolution).text =
            getString(R.string.info_resolution, if (resolution == null) "" else "${resolution.width} x ${resolution.height}")
        view.findViewById<TextView>(R.id.tvCategory).text = getString(R.string.info_category, image.category_id)
        view.findViewById<TextView>(R.id.tvUploaded).text = getString(R.string.info_uploaded, image.uploaded_at)
        view.findViewById<View>(R.id.btnClose).setOnClickListener { dismiss() }
    }
}
