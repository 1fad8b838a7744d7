/*
 * Shows home/lock pairs in a two-column grid and pages them in from MainViewModel. getData asks
 * for the page at offset when the grid is first filled, scrolled to its end, or pulled to refresh.
 * The observer appends to or replaces the list, advances offset and clears loading. The loading
 * flag keeps only one request in flight, and showState derives the progress bar and the refresh
 * text from that flag and the list.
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
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDoubleBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.DoubleImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImage
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImageDataResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel.MainViewModel
import javax.inject.Inject
import retrofit2.Retrofit

class DoubleFragment : BaseFragment<FragmentDoubleBinding>() {
    private var listImage = ArrayList<DoubleImage>()
    private var adapter: DoubleImageAdapter? = null
    private var mainViewModel: MainViewModel? = null
    private var offset = 0
    private var loading = false

    /**
     * Filled by inject(). It must be set before initData builds the view model, or the lateinit
     * read throws.
     */
    @Inject
    lateinit var retrofit: Retrofit

    override fun getLayoutRes(): Int = R.layout.fragment_double

    override fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            // A failed request never answers, so a refresh also clears the pending flag.
            offset = 0
            loading = false
            getData()
        }
    }

    override fun initData() {
        // The adapter gets the same list that the observer clears and fills in place, so
        // notifyDataSetChanged shows the new rows.
        adapter = DoubleImageAdapter(mActivity, listImage)
        requireView().findViewById<RecyclerView>(R.id.rclContent).let {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(mActivity, 2)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Fires once scrolling settles with no room left to scroll down, that is, at
                    // the bottom. The loading flag absorbs repeated idle events.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        getData()
                    }
                }
            })
        }
        mainViewModel = MainViewModel(retrofit.create(APIService::class.java))
        getData()
    }

    override fun setClickListener() {
    }

    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }

    override fun setObserver() {
        mainViewModel?.doubleImageRepos?.observe(this, Observer<DoubleImageDataResponse> { response ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            // Offset 0 marks a fresh first page, as after a refresh, so old rows are dropped
            // before the new ones are added.
            if (response.offset == 0) {
                listImage.clear()
            }
            listImage.addAll(response.items)
            adapter?.notifyDataSetChanged()
            // The next request starts after what was received. For example, a page at offset 0
            // with 20 items sets offset to 20.
            offset = response.offset + response.items.size
            loading = false
            showState()
        })
    }

    private fun getData() {
        // A pending request makes this a no-op, so scrolling and refreshing can't ask for the same
        // page twice.
        if (!loading) {
            loading = true
            mainViewModel?.getDoubleImages("1080", "2340", null, null, "30", offset)
            showState()
        }
    }

    /**
     * An empty list shows the progress bar while loading and the refresh text once answered.
     */
    private fun showState() {
        val empty = listImage.isEmpty()
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (empty && loading) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvRefresh).visibility =
            if (empty && !loading) View.VISIBLE else View.GONE
    }
}
