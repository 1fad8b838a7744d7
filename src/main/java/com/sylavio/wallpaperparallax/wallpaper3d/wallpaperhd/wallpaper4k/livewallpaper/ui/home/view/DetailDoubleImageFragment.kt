/*
 * Shows a swipeable pager of home/lock image pairs and acts on the pair on screen: it can set both
 * as wallpapers, download both, or share both links. setData must run before initView, which hands
 * the list to the adapter and opens the pager at the stored position. Every action goes through
 * current(), so it follows the user's swipes rather than the starting index.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view

import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Intent
import android.os.Build
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDetailDoubleImageBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.SlideDoubleImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImage
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.DownloadingDialog
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.NotifiDialog
import com.bumptech.glide.Glide
import com.ornach.richtext.RichText
import com.ornach.richtext.RichView

class DetailDoubleImageFragment : BaseFragment<FragmentDetailDoubleImageBinding>() {
    private var listImage = ArrayList<DoubleImage>()
    private var position = 0
    private var progressDialog: ProgressDialog? = null

    fun setData(listImage: ArrayList<DoubleImage>?, position: Int) {
        // A null list becomes empty, so the pager and current() never see null.
        this.listImage = listImage ?: ArrayList()
        this.position = position
    }

    override fun getLayoutRes() = R.layout.fragment_detail_double_image

    override fun initView() {
        requireView().findViewById<ViewPager>(R.id.vpContent).let {
            it.adapter = SlideDoubleImageAdapter(mActivity, listImage)
            // currentItem is set only after the adapter is attached, because the pager has no
            // pages to move to before that.
            it.currentItem = position
        }
        progressDialog = ProgressDialog(mActivity, AlertDialog.THEME_HOLO_DARK)
    }

    override fun setClickListener() {
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            mActivity.onBackPressed()
        }
        requireView().findViewById<RichText>(R.id.btnSetImage).setOnClickListener {
            setWallpaper(current())
        }
        requireView().findViewById<RichView>(R.id.btnDownload).setOnClickListener {
            download(listOf(current().home, current().lock))
        }
        requireView().findViewById<ImageView>(R.id.btnShare).setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                current().home.variations.adapted.url + "\n" + current().lock.variations.adapted.url
            )
            // startActivity throws when no app can take the share, and the catch turns that into a
            // toast.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                showToast(getString(R.string.share_fail))
            }
        }
    }

    override fun initData() {
    }

    override fun inject() {
    }

    override fun setObserver() {
    }

    /**
     * Returns the pair on the page now shown. If the pager opened at 2 and was swiped once
     * forward, this returns listImage[3].
     */
    private fun current() = listImage[requireView().findViewById<ViewPager>(R.id.vpContent).currentItem]

    /**
     * The first image goes to the home screen and the second to the lock screen. Both bitmaps are
     * loaded and set on a worker thread.
     */
    private fun setWallpaper(pair: DoubleImage) {
        progressDialog?.setMessage(getString(R.string.setting_wallpaper))
        progressDialog?.show()
        Thread {
            // The try expression yields a string resource id: the success text when both calls
            // return, or the error text when loading or setting throws.
            val message = try {
                val wallpaperManager = WallpaperManager.getInstance(mActivity)
                // Separate home and lock targets need the flagged setBitmap from API 24. Older
                // systems get only the home image, set as the single wallpaper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    wallpaperManager.setBitmap(bitmap(pair.home), null, true, WallpaperManager.FLAG_SYSTEM)
                    wallpaperManager.setBitmap(bitmap(pair.lock), null, true, WallpaperManager.FLAG_LOCK)
                } else {
                    wallpaperManager.setBitmap(bitmap(pair.home))
                }
                R.string.set_as_both_success
            } catch (e: Exception) {
                R.string.set_wallpaper_error
            }
            mActivity.runOnUiThread {
                progressDialog?.dismiss()
                Toast.makeText(mActivity, mActivity.getString(message), Toast.LENGTH_LONG).show()
            }
        }.start()
    }

    /**
     * submit().get() blocks until Glide has the bitmap, so it is only called on the worker thread.
     * A failed load throws into the caller's catch.
     */
    private fun bitmap(image: Image) =
        Glide.with(mActivity).asBitmap().load(image.variations.adapted.url).submit().get()

    /**
     * Downloads the images one after the other; success is reported once all are saved.
     */
    private fun download(images: List<Image>) {
        // This ends the chain: an empty list means every earlier file finished, so success is
        // reported here.
        if (images.isEmpty()) {
            notify(R.string.download_success)
            return
        }
        val item = images[0].variations.adapted
        val dialog = DownloadingDialog()
        // The file name is the image id plus its size. For example, id 42 at 1080 x 2340 gives "42
        // - (1080 x 2340).jpg".
        dialog.setUrl(item.url, "${images[0].id} - (${item.resolution.width} x ${item.resolution.height}).jpg")
        dialog.setDownloadListener(object : DownloadingDialog.DownloadListener {
            override fun onDownloadComplete() {
                // Recurses on the rest of the list: [home, lock] downloads home, then [lock], then
                // [], which reports success.
                download(images.drop(1))
            }

            override fun onDownloadError() {
                // An error stops the chain, so later images in the list are not fetched.
                notify(R.string.download_fail)
            }
        })
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "")
    }

    private fun notify(message: Int) {
        NotifiDialog.newInstance(getString(message), getString(R.string.ok), NotifiDialog.ClickButton { })
            .show(childFragmentManager, "")
    }
}
