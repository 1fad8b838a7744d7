/*
 * Shows a message with a single button whose label the caller sets. A tap closes the dialog and
 * then runs the ClickButton callback.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R

class NotifiDialog : DialogFragment() {
    private var message = ""
    private var button = ""
    private var clickButton: ClickButton? = null

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda to newInstance.
     */
    fun interface ClickButton {
        fun onClickButton()
    }

    companion object {
        fun newInstance(message: String, button: String, clickButton: ClickButton): NotifiDialog {
            val dialog = NotifiDialog()
            // The values are set straight on the instance, not in an arguments Bundle, so they
            // exist only on this object.
            dialog.message = message
            dialog.button = button
            dialog.clickButton = clickButton
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_notify, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvMessage).text = message
        view.findViewById<TextView>(R.id.btnOk).let {
            it.text = button
            it.setOnClickListener {
                dismiss()
                // A null callback means the button only closes the dialog.
                clickButton?.onClickButton()
            }
        }
    }
}
