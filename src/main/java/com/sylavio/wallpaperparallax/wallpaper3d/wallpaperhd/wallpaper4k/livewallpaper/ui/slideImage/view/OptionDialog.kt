/*
 * Lets the user choose home screen, lock screen or both. The choice goes to the OnClick set by
 * setOnClick, and the dialog closes afterwards.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.OnClick

class OptionDialog : DialogFragment() {
    /**
     * With no listener set, each button only closes the dialog.
     */
    private var onClick: OnClick? = null

    fun setOnClick(onClick: OnClick) {
        this.onClick = onClick
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_option, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnHome).setOnClickListener {
            // Here the callback runs before dismiss, the reverse of the other dialogs, so it runs
            // while the dialog is still shown.
            onClick?.onClickToMainScreen()
            dismiss()
        }
        view.findViewById<View>(R.id.btnLock).setOnClickListener {
            onClick?.onClickToLockScreen()
            dismiss()
        }
        view.findViewById<View>(R.id.btnBoth).setOnClickListener {
            onClick?.onClickToBoth()
            dismiss()
        }
    }
}
