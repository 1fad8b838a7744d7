/*
 * Plays one live wallpaper's video in a looping ExoPlayer and lets the user share its link,
 * download it, or set it as the live wallpaper. A download saves the video under the app's files
 * directory, registers it with CardStore as an external card, and can then run a follow-up step.
 * The player is built in initView, paused and resumed with the fragment, and released with the
 * view.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view

import android.content.Intent
import android.net.Uri
import android.view.View
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDetailLiveWallpaperBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.newlivewallpaper.MainActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.service.CardStore
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.service.WallpaperCard
import java.io.File

class DetailLiveWallpaperFragment : BaseFragment<FragmentDetailLiveWallpaperBinding>() {
    private var image: Image? = null
    var player: SimpleExoPlayer? = null

    fun setData(image: Image?) {
        this.image = image
    }

    override fun getLayoutRes(): Int = R.layout.fragment_detail_live_wallpaper

    override fun initView() {
        player = SimpleExoPlayer.Builder(mActivity).build()
        requireView().findViewById<PlayerView>(R.id.playerView).player = player
        player?.repeatMode = Player.REPEAT_MODE_ALL
        // A missing image or link gives an empty URI rather than null.
        player?.setMediaItem(MediaItem.fromUri(image?.source_link ?: ""))
        player?.prepare()
        player?.play()
    }

    override fun setClickListener() {
        requireView().findViewById<View>(R.id.btnBack).setOnClickListener { mActivity.onBackPressed() }
        requireView().findViewById<View>(R.id.btnShare).setOnClickListener {
            startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, image?.source_link))
        }
        requireView().findViewById<View>(R.id.btnSetting).setOnClickListener {
            startActivity(Intent(mActivity, MainActivity::class.java))
        }
        // A plain download has nothing to do afterwards, hence the empty callback.
        requireView().findViewById<View>(R.id.btnDownload).setOnClickListener { download {} }
        requireView().findViewById<View>(R.id.btnSetImage).setOnClickListener {
            // Only a downloaded video can be set, so download it first when needed.
            if (videoFile().exists()) notifyAndSet() else download { notifyAndSet() }
        }
    }

    override fun initData() {
    }

    override fun inject() {
    }

    override fun setObserver() {
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onDestroyView() {
        player?.release()
        // Cleared after release, so the ?. calls skip the player until initView builds a new one.
        player = null
        super.onDestroyView()
    }

    /**
     * The path is files/live/<id>.mp4; for example, id 17 gives live/17.mp4. Because the same id
     * always maps to the same file, a later tap finds an earlier download.
     */
    private fun videoFile() = File(File(mActivity.filesDir, "live"), "${image?.id}.mp4")

    private fun card(): WallpaperCard {
        val file = videoFile()
        // The name falls back from description to id. The EXTERNAL type makes the service read the
        // video by file path.
        return WallpaperCard(image?.description ?: image?.id, file.path, Uri.fromFile(file), WallpaperCard.Type.EXTERNAL, null)
    }

    private fun download(done: () -> Unit) {
        val dialog = LiveDownloadingDialog()
        dialog.setData(image?.source_link ?: "", videoFile(), object : OnDownloadListener {
            override fun onDownloadComplete() {
                // Registering here keeps a downloaded video listed even if the user never sets it.
                CardStore.add(mActivity, card())
                showToast(mActivity.getString(R.string.download_success))
                done()
            }

            override fun onError(error: Error?) {
                // On error done() is never called, so a pending set is dropped.
                showToast(mActivity.getString(R.string.download_fail))
            }
        })
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "")
    }

    private fun notifyAndSet() {
        val card = card()
        // The card is added again in case the file already existed; equal cards are not
        // duplicated.
        CardStore.add(mActivity, card)
        val dialog = NotifyLiveDialog()
        // The system preview opens only after the user confirms the notice.
        dialog.setOnOk { CardStore.setAsWallpaper(mActivity, card) }
        dialog.show(childFragmentManager, "")
    }
}
