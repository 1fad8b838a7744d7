/*
 * Starts a PRDownloader job when its view is created, writing to the given file's folder and name
 * and showing progress in a bar. On completion or error it first closes the dialog, then forwards
 * to the caller's listener. setData must run before the dialog is shown.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import java.io.File

/** Downloads a live wallpaper video to a file, showing progress, then closes and reports. */
class LiveDownloadingDialog : DialogFragment() {
    private var url = ""
    private var file: File? = null
    private var listener: OnDownloadListener? = null

    fun setData(url: String, file: File, listener: OnDownloadListener) {
        this.url = url
        this.file = file
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_live_downloading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a target file there is nothing to download, so the dialog closes at once.
        val file = file ?: return dismiss()
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        PRDownloader.download(url, file.parent, file.name).build()
            .setOnProgressListener {
                // Shows percent of the total: 5,000,000 of 20,000,000 bytes gives 25. An unknown
                // or zero total leaves the bar unchanged.
                if (it.totalBytes > 0) progressBar.progress = (it.currentBytes * 100 / it.totalBytes).toInt()
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Allowing state loss lets the dialog close even if the callback arrives after
                    // the host has saved its state.
                    dismissAllowingStateLoss()
                    listener?.onDownloadComplete()
                }

                override fun onError(error: Error?) {
                    dismissAllowingStateLoss()
                    listener?.onError(error)
                }
            })
    }
}
