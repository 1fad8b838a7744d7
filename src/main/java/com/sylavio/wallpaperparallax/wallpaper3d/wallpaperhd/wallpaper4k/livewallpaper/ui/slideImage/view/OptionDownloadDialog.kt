/*
 * Offers the adapted and original downloads of one image as buttons labelled with their
 * resolutions, and passes the tapped VariationItem to the callback. Any size that is missing is
 * hidden.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.OnClickVariant
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Variation
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.VariationItem

class OptionDownloadDialog : DialogFragment() {
    private var variation: Variation? = null
    private var callback: OnClickVariant? = null

    fun setVariation(variation: Variation?) {
        this.variation = variation
    }

    fun setCallback(callback: OnClickVariant) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_option_download, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null variation hides both buttons, leaving no choice at all.
        showItem(view.findViewById(R.id.btnAdapted), variation?.adapted)
        showItem(view.findViewById(R.id.btnOriginal), variation?.original)
    }

    private fun showItem(button: TextView, item: VariationItem?) {
        // A null item and a null resolution both hide the button, so only sizes with known
        // dimensions are offered.
        if (item?.resolution == null) {
            button.visibility = View.GONE
            return
        }
        // A resolution of 720 by 1280 reads "720 x 1280"; the null check above lets resolution be
        // used here without a safe call.
        button.text = "${item.resolution.width} x ${item.resolution.height}"
        button.setOnClickListener {
            dismiss()
            callback?.onClickVariant(item)
        }
    }
}
