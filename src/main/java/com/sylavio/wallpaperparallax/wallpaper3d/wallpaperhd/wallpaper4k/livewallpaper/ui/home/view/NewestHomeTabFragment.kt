/*
 * Shows a scrollable, paged list of images in a home tab and refills it from a view model. The
 * first page is asked for when setup ends, the next when the list is scrolled to the bottom, and
 * page one again on swipe-to-refresh. Every request goes through getData, which shares offset and
 * canLoadMore with the observer in setObserver so that only one page is pending at a time.
 * Responses are appended to listImage, which the adapter displays.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentHomeTabBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.ImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel.MainViewModel
import com.ornach.richtext.RichView

import javax.inject.Inject

import retrofit2.Retrofit

class NewestHomeTabFragment : BaseFragment<FragmentHomeTabBinding>() {
    private var imageAdapter: ImageAdapter? = null
    private var mainViewModel: MainViewModel? = null
    /**
     * The count of items received since the last reset, sent as the start position of the next
     * request; after two full pages of 30 it is 60.
     */
    private var offset = 0
    @Inject
    lateinit var retrofit: Retrofit

    private var type: Array<String>? = null

    /**
     * The type given here reaches the adapter and every request only if it is set before initData
     * runs.
     */
    fun setData(type: Array<String>?) {
        this.type = type
    }


    private var listImage = arrayListOf<Image>()
    /**
     * False while a request is pending; the observers set it back to true on success or failure.
     */
    private var canLoadMore = true

    override fun getLayoutRes(): Int = R.layout.fragment_home_tab

    override fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            .setOnRefreshListener {
                // Resetting to 0 makes the next response replace the list instead of appending to
                // it. While a page is still pending, the refresh waits for it instead.
                if (canLoadMore) offset = 0
                getData()
            }
    }

    override fun initData() {
        // The same list instance is handed to the adapter, so the observer changes it in place and
        // then notifies the adapter.
        imageAdapter =
            ImageAdapter(mActivity, listImage, true, DataChange { isLoading ->
                if (isLoading) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvRefresh).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.tvRefresh).visibility = View.GONE
                }
            }, false)
        imageAdapter?.setDataPresentImageType("HOME", null, null, type)
        requireView().findViewById<RecyclerView>(R.id.rclContent).adapter = imageAdapter
        // The view model is built from the injected Retrofit, so inject must run before initData.
        mainViewModel = MainViewModel(retrofit.create(APIService::class.java))
        getData()
        // Load the next page once the list is scrolled to the bottom
        requireView().findViewById<RecyclerView>(R.id.rclContent).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This fires only when scrolling stops and the list cannot move further down;
                // getData ignores it while a page is still pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) if (!recyclerView.canScrollVertically(
                        1)) {
                    getData()
                    // Any exception from logging is swallowed so that it cannot interrupt loading
                    // more.
                    try {
                        mActivity.logEvent("lOAD_MORE_NEWEST")
                    } catch (_: Exception) {
                    }
                }
            }
        })
    }

    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }

    override fun setClickListener() {

    }

    override fun setObserver() {
        mainViewModel?.repos?.observe(this) {
            try {
                requireView().findViewById<RichView>(R.id.loadMoreProgressBar).visibility =
                    View.GONE
            } catch (_: Exception) {
            }
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            // A response with offset 0 replaces the list: after a refresh, 30 new items clear the
            // old ones and offset becomes 30.
            if (it.offset == 0) {
                listImage.clear()
            }
            listImage.addAll(it.items)
            imageAdapter?.notifyDataSetChanged()
            canLoadMore = true
            // An empty page leaves offset unchanged, so the next bottom scroll asks for the same
            // position again.
            offset += it.items.size
        }
        // A failure only reopens the gate: offset is kept, so the next attempt repeats the same
        // page, and the refresh indicator is not cleared here.
        mainViewModel?.failRepos?.observe(this) {
            canLoadMore = true
        }
    }

    private fun getData() {
        if (canLoadMore) {
            try {
                requireView().findViewById<RichView>(R.id.loadMoreProgressBar).visibility =
                    View.VISIBLE
            } catch (_: Exception) {
            }
            // No other page is asked for until this one answers or fails.
            canLoadMore = false
            // Each request asks for 30 items starting at the current offset.
            mainViewModel?.getImagesByCatId("1080", "2340", null, null, type, "30", offset)
        }
    }
}
