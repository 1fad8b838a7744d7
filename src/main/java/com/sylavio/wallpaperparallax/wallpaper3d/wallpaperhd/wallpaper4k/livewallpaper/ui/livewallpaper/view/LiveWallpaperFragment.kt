/*
 * Lists live wallpapers as thumbnails in a three-column grid and pages them in from
 * MainViewModel's live feed; tapping one opens its detail screen. getData asks for the page at
 * offset when the grid is first set up, scrolled to its end, or pulled to refresh. The observer
 * fills the list and advances offset. canLoadMore stays false while a request is pending, so only
 * one request is in flight.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentLiveWallpaperBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel.MainViewModel
import javax.inject.Inject
import retrofit2.Retrofit

class LiveWallpaperFragment : BaseFragment<FragmentLiveWallpaperBinding>() {
    private val listImage = ArrayList<Image>()
    private var mainViewModel: MainViewModel? = null
    private var offset = 0
    /**
     * False from the moment a request is sent until its answer arrives; a pull to refresh forces
     * it back to true.
     */
    private var canLoadMore = true

    /**
     * Injected by inject(). It must be set before initData builds the view model.
     */
    @Inject
    lateinit var retrofit: Retrofit

    override fun getLayoutRes(): Int = R.layout.fragment_live_wallpaper

    override fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            offset = 0
            canLoadMore = true
            getData()
        }
    }

    override fun initData() {
        val rclContent = requireView().findViewById<RecyclerView>(R.id.rclContent)
        rclContent.layoutManager = GridLayoutManager(mActivity, 3)
        rclContent.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each row inflates item_live_wallpaper, whose root onBindViewHolder treats as an
            // ImageView.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_live_wallpaper, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // A missing preview variation passes a null URL to Glide.
                Glide.with(mActivity).load(listImage[position].variations?.preview_small?.url)
                    .into(holder.itemView as ImageView)
                holder.itemView.setOnClickListener {
                    // The position is captured at bind time, so the click opens the item the row
                    // showed when it was bound.
                    DetailLiveWallpaperActivity.startScreen(mActivity, listImage[position])
                }
            }

            override fun getItemCount(): Int = listImage.size
        }
        // The view model is built before getData, so the first request has a view model to go
        // through.
        mainViewModel = MainViewModel(retrofit.create(APIService::class.java))
        getData()
        rclContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The next page is asked for once scrolling stops at the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    getData()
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
        mainViewModel?.liveRepos?.observe(this, Observer<DataResponse> { response ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            // The view model tags each page with the offset it was asked for: 0 starts a new list.
            if (response.offset == 0) {
                listImage.clear()
            }
            listImage.addAll(response.items)
            requireView().findViewById<RecyclerView>(R.id.rclContent).adapter?.notifyDataSetChanged()
            // The next request starts after what arrived. For example, a page at offset 0 with 20
            // items sets offset to 20.
            offset = response.offset + response.items.size
            // This is reopened only when an answer arrives, so a request that never answers holds
            // paging until a refresh.
            canLoadMore = true
        })
    }

    private fun getData() {
        // While a request is pending this does nothing, so repeated idle events at the bottom send
        // only one request.
        if (canLoadMore) {
            canLoadMore = false
            mainViewModel?.getLiveWallpaper("1080", "2340", null, null, "30", offset)
        }
    }
}
