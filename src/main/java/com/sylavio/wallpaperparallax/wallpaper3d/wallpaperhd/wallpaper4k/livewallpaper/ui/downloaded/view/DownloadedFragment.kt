/*
 * Lists the images in the download folder as a three-column grid, newest first, and opens a
 * swipeable detail page on tap. The files list is owned here and handed by reference to
 * DownloadedAdapter, so loadFiles refills it in place and then notifies the adapter. It reloads on
 * every onResume and again whenever the detail page reports a deletion.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDownloadedBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.adapter.DownloadedAdapter
import java.io.File

class DownloadedFragment : BaseFragment<FragmentDownloadedBinding>() {
    /**
     * This list is filled in place and never replaced, because the adapter holds this same
     * instance.
     */
    private val files = ArrayList<File>()
    private var adapter: DownloadedAdapter? = null

    override fun getLayoutRes(): Int = R.layout.fragment_downloaded

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.title_downloaded)
        requireView().findViewById<TextView>(R.id.tvEmpty).setText(R.string.empty_downloaded)
    }

    override fun setClickListener() {
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            mActivity.onBackPressed()
        }
    }

    override fun initData() {
        adapter = DownloadedAdapter(mActivity, files) { position ->
            val fragment = DownloadedImageDetailFragment()
            // The detail page gets a copy, so its removals on delete cannot shift this grid's list
            // under it. The DataChange callback ignores its flag and simply rereads the folder.
            fragment.setData(ArrayList(files), position, DataChange { loadFiles() })
            mActivity.addFragment(fragment)
        }
        val rclContent = requireView().findViewById<RecyclerView>(R.id.rclContent)
        rclContent.layoutManager = GridLayoutManager(mActivity, 3)
        rclContent.adapter = adapter
    }

    override fun inject() {
    }

    override fun setObserver() {
    }

    override fun onResume() {
        super.onResume()
        loadFiles()
    }

    /** The downloaded images, newest first. */
    private fun loadFiles() {
        files.clear()
        // listFiles returns null when the folder is missing or unreadable, and the list then stays
        // empty; subfolders are skipped. Example: files modified at times 5, 9 and 2 end up in the
        // order 9, 5, 2.
        Util.getDownloadFolder(mActivity).listFiles()?.filter { it.isFile }
            ?.sortedByDescending { it.lastModified() }?.let { files.addAll(it) }
        adapter?.notifyDataSetChanged()
        // view is read null-safely because loadFiles can also run from the detail page's callback.
        view?.findViewById<TextView>(R.id.tvEmpty)?.visibility =
            if (files.isEmpty()) View.VISIBLE else View.GONE
    }
}
