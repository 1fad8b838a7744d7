/*
 * Lists the user's favorite or recent images from the local database in a three-column grid. The
 * type set by the hosting activity picks the title, the empty message and which DAO query runs.
 * initData builds the adapter over listImage once. Every onResume queries again on an IO thread,
 * refills that same list on the main thread and toggles the empty message. Pending queries are
 * dropped in onDestroyView.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.mywallpaper.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentMyWallpaperBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.ImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MyWallpaperFragment : BaseFragment<FragmentMyWallpaperBinding>() {
    /**
     * Any value other than "RECENT", null included, is treated as favorites throughout this
     * fragment.
     */
    private var type: String? = null
    private val listImage = ArrayList<Image>()
    private var imageAdapter: ImageAdapter? = null
    private val disposable = CompositeDisposable()

    fun setType(type: String?) {
        this.type = type
    }

    override fun getLayoutRes(): Int = R.layout.fragment_my_wallpaper

    override fun initView() {
        // The type must be set before the view exists, because the title and empty texts are
        // chosen only here.
        requireView().findViewById<TextView>(R.id.tvTitle)
            .setText(if (type == "RECENT") R.string.title_recent else R.string.favorite)
        requireView().findViewById<TextView>(R.id.tvEmpty)
            .setText(if (type == "RECENT") R.string.empty_recent else R.string.empty_favorite)
    }

    override fun setClickListener() {
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            mActivity.onBackPressed()
        }
    }

    override fun initData() {
        // listImage is given to the adapter once; later loads change its contents in place instead
        // of building a new adapter.
        imageAdapter = ImageAdapter(mActivity, listImage, true, DataChange { }, false)
        imageAdapter?.setDataPresentImageType("MY", null, null, null)
        val rclContent = requireView().findViewById<RecyclerView>(R.id.rclContent)
        rclContent.layoutManager = GridLayoutManager(mActivity, 3)
        rclContent.adapter = imageAdapter
    }

    override fun inject() {
    }

    override fun setObserver() {
    }

    // Reloaded on every return, so an image unfavorited in the detail is gone from the list.
    override fun onResume() {
        super.onResume()
        val dao = MyApplication.getAppDatabase().wallpaperDao()
        // Recent rows are shown in the reverse of the DAO's order, so stored A, B, C shows as C,
        // B, A. Both branches wrap the result in an ArrayList.
        val single = if (type == "RECENT") dao.allRecent.map { ArrayList<Image>(it.reversed()) }
        else dao.allFavorite.map { ArrayList<Image>(it) }
        disposable.add(single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ images ->
                listImage.clear()
                listImage.addAll(images)
                imageAdapter?.notifyDataSetChanged()
                // The view is null-checked because the result can arrive after the view is gone.
                // The empty message shows only when the refilled list has no items.
                view?.findViewById<TextView>(R.id.tvEmpty)?.visibility =
                    if (listImage.isEmpty()) View.VISIBLE else View.GONE
            }, { it.printStackTrace() }))
    }

    override fun onDestroyView() {
        // Clearing drops any query still in flight so its callback never reaches a torn-down view,
        // and the container stays usable for the next onResume.
        disposable.clear()
        super.onDestroyView()
    }
}
