/*
 * Dialog with a title, a message and two buttons: rate now runs the caller's callback and then
 * closes, while later only closes. newInstance sets the fields directly on the new instance, and
 * onCreateView copies any non-empty text into the inflated layout.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R

class RatingDialog : DialogFragment() {
    private var title = ""
    private var message = ""
    private var clickButton: ClickButton? = null

    /**
     * Callback for the rate-now button. It runs before the dialog dismisses itself.
     */
    interface ClickButton {
        fun onClickButton()
    }

    companion object {
        fun newInstance(title: String, message: String, clickButton: ClickButton): RatingDialog {
            val dialog = RatingDialog()
            dialog.title = title
            dialog.message = message
            dialog.clickButton = clickButton
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_rating, container, false)
        // Empty texts keep the layout's default title and message.
        if (title.isNotEmpty()) view.findViewById<TextView>(R.id.tvTitle).text = title
        if (message.isNotEmpty()) view.findViewById<TextView>(R.id.tvMessage).text = message
        view.findViewById<View>(R.id.btnRateNow).setOnClickListener {
            // This is null when the dialog was built without newInstance, in which case the button
            // only closes the dialog.
            clickButton?.onClickButton()
            dismiss()
        }
        view.findViewById<View>(R.id.btnLater).setOnClickListener { dismiss() }
        return view
    }
}
