/*
 * Shows the dialog_notify_live layout; tapping its OK button closes the dialog and then runs the
 * callback given through setOnOk, if one was set.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R

/** Tells the user what to do in the system live wallpaper screen; OK goes on there. */
class NotifyLiveDialog : DialogFragment() {
    /**
     * Held only in memory; while it is null, OK just closes the dialog.
     */
    private var onOk: (() -> Unit)? = null

    fun setOnOk(onOk: () -> Unit) {
        this.onOk = onOk
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_notify_live, container, false)
        view.findViewById<View>(R.id.btnOk).setOnClickListener {
            // Dismissed before the callback runs, so the callback starts with this dialog already
            // closing.
            dismiss()
            onOk?.invoke()
        }
        return view
    }
}
