/*
 * Shows downloaded images one per page and lets the user set the current image as wallpaper, share
 * it or delete it. setData must run before the view is built, because initView hands the list and
 * start position to the pager. Every action picks its file with vpContent.currentItem, so the list
 * index and the visible page must stay in step. deleteImage keeps them in step by removing the
 * entry and refreshing the adapter together.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.view

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.content.FileProvider
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDetailDownloadedImageBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.OnClick
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.adapter.DownloadedSlideAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.NotifiDialog
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view.OptionDialog
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import retrofit2.Retrofit

class DownloadedImageDetailFragment : BaseFragment<FragmentDetailDownloadedImageBinding>(), OnClick {
    @Inject
    lateinit var retrofit: Retrofit
    /**
     * setData replaces this list as a whole, and the slide adapter receives this same instance.
     * That is why removeAt in deleteImage also changes what the pager shows.
     */
    private var files = ArrayList<File>()
    private var position = 0
    private var dataChange: DataChange? = null

    /** dataChange is told after a file is deleted, so the list behind can reload. */
    fun setData(files: ArrayList<File>, position: Int, dataChange: DataChange?) {
        this.files = files
        this.position = position
        this.dataChange = dataChange
    }

    override fun getLayoutRes(): Int = R.layout.fragment_detail_downloaded_image

    override fun initView() {
        binding.vpContent.adapter = DownloadedSlideAdapter(mActivity, files)
        // The pager has no pages until the adapter is set, so currentItem is set afterwards to
        // open the tapped image.
        binding.vpContent.currentItem = position
    }

    override fun setClickListener() {
        binding.btnBack.setOnClickListener { mActivity.onBackPressed() }
        binding.btnSetImage.setOnClickListener {
            val dialog = OptionDialog()
            dialog.setOnClick(this)
            // This fragment is passed as the OnClick, so the user's choice arrives in
            // onClickToMainScreen, onClickToLockScreen or onClickToBoth.
            dialog.show(childFragmentManager, "")
        }
        binding.btnShare.setOnClickListener { shareImage() }
        binding.btnUnFavorite.setOnClickListener {
            // Deletion runs only from the confirm button of this dialog.
            NotifiDialog.newInstance(
                mActivity.getString(R.string.delete_image_confirm),
                mActivity.getString(R.string.delete_file),
                NotifiDialog.ClickButton { deleteImage() }
            ).show(childFragmentManager, "")
        }
    }

    override fun initData() {
    }

    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }

    override fun setObserver() {
    }

    override fun onClickToMainScreen() =
        setWallpaper(R.string.set_image_as_main_screen_success, WallpaperManager.FLAG_SYSTEM)

    override fun onClickToLockScreen() =
        setWallpaper(R.string.set_image_as_lock_screen_successfully, WallpaperManager.FLAG_LOCK)

    override fun onClickToBoth() = setWallpaper(
        R.string.set_as_both_success, WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK
    )

    /**
     * Decodes the current file off the main thread and applies it once for each flag. It then
     * shows the given success message, or a generic error, on the main thread. The file and
     * context are captured before the work starts, so swiping during the work does not change
     * which image is set. Below API 24, setBitmap takes no target, so every flag sets the system
     * wallpaper.
     */
    private fun setWallpaper(message: Int, vararg flags: Int) {
        if (files.isEmpty()) return
        val file = files[binding.vpContent.currentItem]
        val context = mActivity
        val wallpaperManager = WallpaperManager.getInstance(context)
        Completable.fromAction {
            val bitmap = BitmapFactory.decodeFile(file.path)
            for (flag in flags) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                    // backed up.
                    wallpaperManager.setBitmap(bitmap, null, true, flag)
                } else {
                    wallpaperManager.setBitmap(bitmap)
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showToast(context.getString(message)) },
                { showToast(context.getString(R.string.set_wallpaper_error)) })
    }

    private fun shareImage() {
        if (files.isEmpty()) return
        try {
            // Exposes the file as a content URI under the authority packageName + ".provider". Any
            // exception lands in the share_fail toast, for example a path the provider does not
            // cover or no app that can handle the share.
            val uri = FileProvider.getUriForFile(
                mActivity, mActivity.packageName + ".provider", files[binding.vpContent.currentItem]
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/*"
            startActivity(intent)
        } catch (e: Exception) {
            showToast(mActivity.getString(R.string.share_fail))
        }
    }

    /**
     * The list and pages change only if the file is really deleted from disk. Example: files [a,
     * b, c] with c showing; a successful delete leaves [a, b] and passes false to the callback.
     * When the last image goes, the page closes itself.
     */
    private fun deleteImage() {
        if (files.isEmpty()) return
        val index = binding.vpContent.currentItem
        if (files[index].delete()) {
            files.removeAt(index)
            binding.vpContent.adapter?.notifyDataSetChanged()
            dataChange?.onDataChange(files.isEmpty())
            if (files.isEmpty()) mActivity.onBackPressed()
        }
    }
}
