/*
 * Shows a three-column grid of wallpaper images that MainViewModel fetches page by page, with
 * pull-to-refresh and loading more when the list is scrolled to the bottom. setData feeds type and
 * isShowPromotion into the grid layout and into every request, so it must be called before
 * initData. initData builds the adapter, layout manager and view model, then fires the first
 * request. setObserver needs mainViewModel to exist, so it must run after initData, or its safe
 * calls register nothing. getData and both observers share offset and canLoadMore, which allows
 * only one page request at a time.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFailResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentHomeTabBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.ImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel.MainViewModel
import com.ornach.richtext.RichView
import javax.inject.Inject
import retrofit2.Retrofit

class HomeTabFragment : BaseFragment<FragmentHomeTabBinding>() {
    /**
     * The adapter holds this same list instance, and the observer changes it in place before
     * notifying, so this field must not be reassigned.
     */
    private var listImage = ArrayList<Image>()
    private var imageAdapter: ImageAdapter? = null
    private var mainViewModel: MainViewModel? = null

    /**
     * Count of items received since the last reset, sent as the paging offset; only a refresh sets
     * it back to 0.
     */
    private var offset = 0
    /**
     * False while a request is pending; getData clears it and either observer sets it back.
     */
    private var canLoadMore = true
    private var type: Array<String>? = null
    private var isShowPromotion: Boolean = false

    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Values stored here are read in initData and on each request, so calls made after initData
     * change only the type sent with later requests.
     */
    fun setData(type: Array<String>?, isShowPromotion: Boolean) {
        this.type = type
        this.isShowPromotion = isShowPromotion
    }

    override fun getLayoutRes(): Int = R.layout.fragment_home_tab

    override fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Starting again from offset 0 makes the next response replace the current
                    // list. While a page is still pending, the refresh waits for it instead.
                    if (canLoadMore) offset = 0
                    getData()
                }
            })
    }

    override fun initData() {

        val manager = GridLayoutManager(mActivity, 3)
        // For example, with the promotion shown, position 0 spans all 3 columns, and positions 1
        // to 3 fill the next row.
        if (isShowPromotion) {
            // The first item (promotion) takes the whole row
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position == 0) {
                        return 3
                    }
                    return 1
                }
            }
        }
        imageAdapter = ImageAdapter(
            mActivity,
            listImage,
            true,
            object : DataChange {
                // Shows or hides the progress bar and the refresh text together.
                override fun onDataChange(isLoading: Boolean) {
                    if (isLoading) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvRefresh).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tvRefresh).visibility =
                            View.GONE
                    }
                }
            }, isShowPromotion
        )
        imageAdapter?.setDataPresentImageType("HOME", null, "rating", type)
        requireView().findViewById<RecyclerView>(R.id.rclContent).adapter = imageAdapter
        requireView().findViewById<RecyclerView>(R.id.rclContent).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rclContent).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rclContent).setItemViewCacheSize(20)
        requireView().findViewById<RecyclerView>(R.id.rclContent).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.rclContent).drawingCacheQuality =
            View.DRAWING_CACHE_QUALITY_HIGH
        // retrofit is lateinit and set by inject(), so inject must run before this line or it
        // throws.
        val apiService = retrofit.create(APIService::class.java)
        mainViewModel = MainViewModel(apiService)
        getData()
        requireView().findViewById<RecyclerView>(R.id.rclContent).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires when scrolling stops and the list cannot move further down; getData
                // ignores the call if a page is still pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1
                    )
                ) {
                    getData()
                    try {
                        mActivity.logEvent("lOAD_MORE_IN_MAIN_TAB")
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    override fun setClickListener() {

    }


    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }

    override fun setObserver() {
        mainViewModel?.repos?.observe(this, object : Observer<DataResponse> {
            override fun onChanged(response: DataResponse) {
                try {
                    requireView().findViewById<RichView>(R.id.loadMoreProgressBar).visibility =
                        View.GONE
                } catch (e: java.lang.Exception) {
                }
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing =
                    false
                // A response with offset 0 answers a first-page or refresh request, so it replaces
                // the list instead of extending it.
                if (response.offset == 0) {
                    listImage.clear()
                }
                // Only the items within this page are shuffled; pages already shown keep their
                // place.
                listImage.addAll(response.items.shuffled())
                imageAdapter?.notifyDataSetChanged()
                // Reopens paging whatever the page size, so an empty page leaves offset unchanged,
                // and the next scroll to the bottom asks for the same offset again.
                canLoadMore = true
                // For example, a first page of 30 items moves offset from 0 to 30, so the next
                // request starts at 30.
                offset += response.items.size
            }
        })
        // On failure offset stays put, so the next attempt repeats the same page. The swipe
        // indicator is not cleared here.
        mainViewModel?.failRepos?.observe(this, object : Observer<BaseFailResponse> {
            override fun onChanged(response: BaseFailResponse) {
                try {
                    requireView().findViewById<RichView>(R.id.loadMoreProgressBar).visibility =
                        View.GONE
                } catch (e: java.lang.Exception) {
                }
                canLoadMore = true
            }
        })
    }

    private fun getData() {
        // Skips the request entirely while another page is pending, including the first-page
        // request that a refresh sends.
        if (canLoadMore) {
            try {
                requireView().findViewById<RichView>(R.id.loadMoreProgressBar).visibility =
                    View.VISIBLE
            } catch (e: Exception) {
            }
            // The page size is "30", and offset is the number of items loaded so far. No other
            // page is asked for until this one answers or fails.
            canLoadMore = false
            // The result arrives later through the repos or failRepos LiveData, which setObserver
            // handles.
            mainViewModel?.getImagesByCatId("1080", "2340", null, "rating", type, "30", offset)
        }
    }
}
