/*
 * Each onCreateEngine call makes a new VideoEngine, whose callbacks drive a single MediaPlayer.
 * Surface creation and the reapply command both go through play, which picks the card and rebuilds
 * the player. Visibility changes start or pause the player, and surface destruction releases it.
 * The preview and current cards are shared with the app through MyApplication.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.service

import android.media.MediaPlayer
import android.os.Bundle
import android.service.wallpaper.WallpaperService
import android.view.Surface
import android.view.SurfaceHolder
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication

/**
 * Plays a card's video, looping and muted, on the wallpaper surface: the preview card while
 * previewing, otherwise the current card (a preview card pending when the wallpaper is applied
 * becomes current, also when the system re-applies this running wallpaper). Falls back to the
 * current card, then to the built-in one.
 */
class VideoLiveWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        var card: WallpaperCard? = null
        var player: MediaPlayer? = null
        // Remembers whether the last play was for a preview, so a preview engine ignores the
        // reapply command.
        private var preview = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            play(isPreview, holder.surface)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Pausing while hidden stops playback off screen, and starting again resumes from
            // where it stopped.
            if (visible) player?.start() else player?.pause()
        }

        // "android.wallpaper.reapply" is WallpaperManager.COMMAND_REAPPLY, hidden from apps.
        override fun onCommand(action: String?, x: Int, y: Int, z: Int, extras: Bundle?, resultRequested: Boolean): Bundle? {
            if (action == "android.wallpaper.reapply" && !preview) play(false, surfaceHolder.surface)
            return super.onCommand(action, x, y, z, extras, resultRequested)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player is released and cleared here, so nothing draws once the surface is gone
            // and the next play starts from no player.
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }

        fun play(preview: Boolean, surface: Surface?) {
            val context = this@VideoLiveWallpaperService
            this.preview = preview
            val previewCard = MyApplication.getPreviewWallpaperCard()
            // Promoting the card also empties the preview slot, so a later reapply falls through
            // to the current card.
            if (!preview && previewCard != null) {
                MyApplication.setCurrentWallpaperCard(context, previewCard)
                MyApplication.setPreviewWallpaperCard(null)
            }
            val chosen = (if (preview) previewCard else null)
                ?: MyApplication.getCurrentWallpaperCard(context) ?: MyApplication.getCards(context)[0]
            card = chosen
            // The previous player is released first, so a reapply never leaves two players on one
            // surface.
            player?.release()
            player = MediaPlayer()
            try {
                player?.apply {
                    if (chosen.type == WallpaperCard.Type.INTERNAL) {
                        // An asset opens as a slice of the packaged file, hence the start offset
                        // and length. The descriptor is closed once setDataSource returns.
                        assets.openFd(chosen.path).use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
                    } else {
                        setDataSource(chosen.path)
                    }
                    setSurface(surface)
                    isLooping = true
                    setVolume(0f, 0f)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
