/*
 * Starts a PRDownloader download into the app's download folder as soon as the view exists and
 * shows its percent progress. When the download ends, the dialog closes itself and reports success
 * or failure to the listener. setUrl must be called before the dialog is shown, because the
 * download starts from the fields it sets.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

class DownloadingDialog : DialogFragment() {
    private var url = ""
    private var name = ""
    /**
     * While this is null, the dialog still closes on completion or error but reports nothing.
     */
    private var downloadListener: DownloadListener? = null

    interface DownloadListener {
        fun onDownloadComplete()
        fun onDownloadError()
    }

    fun setUrl(url: String, name: String) {
        this.url = url
        this.name = name
    }

    fun setDownloadListener(l: DownloadListener) {
        downloadListener = l
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_downloading, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val tvProgress = view.findViewById<TextView>(R.id.tvProgress)
        PRDownloader.download(url, Util.getDownloadFolder(requireContext()).path, name).build()
            .setOnProgressListener {
                // Skipped while the total size is unknown or zero, which avoids a division by
                // zero. For example, 512 of 2048 bytes gives 51200 / 2048 = 25%.
                if (it.totalBytes > 0) {
                    val percent = (it.currentBytes * 100 / it.totalBytes).toInt()
                    progressBar.progress = percent
                    tvProgress.text = "$percent%"
                }
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // dismissAllowingStateLoss is used because the callback can arrive after the
                    // host has saved its state, where plain dismiss would throw.
                    dismissAllowingStateLoss()
                    downloadListener?.onDownloadComplete()
                }

                override fun onError(error: Error) {
                    dismissAllowingStateLoss()
                    downloadListener?.onDownloadError()
                }
            })
    }
}
