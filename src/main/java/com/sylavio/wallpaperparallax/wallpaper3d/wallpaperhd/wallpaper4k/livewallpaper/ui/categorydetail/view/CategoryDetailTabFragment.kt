/*
 * One tab of a category screen: a paged, pull-to-refresh image list for one category and sort.
 * Retrofit arrives through inject(), initData builds the adapter and a MainViewModel and asks for
 * the first page, and setObserver applies each response. offset and canLoadMore drive paging:
 * getData sends a request only when the guard is open and closes it, and both the success and
 * failure observers reopen it. listImage is the same list the adapter shows, so it changes in
 * place and notifyDataSetChanged makes the change visible.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentCategoryTabDetailBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.ImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel.MainViewModel
import com.ornach.richtext.RichView
import javax.inject.Inject
import retrofit2.Retrofit

class CategoryDetailTabFragment : BaseFragment<FragmentCategoryTabDetailBinding>() {
    @Inject
    lateinit var retrofit: Retrofit
    private var category: Category? = null
    private var sort: String? = null
    private var listImage = arrayListOf<Image>()
    private var imageAdapter: ImageAdapter? = null
    private var mainViewModel: MainViewModel? = null
    private var offset = 0
    private var canLoadMore = true

    /**
     * Must be called before the view is created; the values are read when the first request is
     * made.
     */
    fun setData(category: Category?, sort: String?) {
        this.category = category
        this.sort = sort
    }

    override fun getLayoutRes(): Int = R.layout.fragment_category_tab_detail

    override fun initView() {
        // A pull resets paging, so the next response arrives with offset 0 and replaces the list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            offset = 0
            canLoadMore = true
            getData()
        }
    }

    override fun initData() {
        imageAdapter = ImageAdapter(mActivity, listImage, true, DataChange { isEmpty ->
            val visibility = if (isEmpty) View.VISIBLE else View.GONE
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = visibility
            requireView().findViewById<TextView>(R.id.tvRefresh).visibility = visibility
        })
        imageAdapter?.setDataPresentImageType("HOME", category?.id, sort, null)
        requireView().findViewById<RecyclerView>(R.id.rclContent).adapter = imageAdapter
        // Needs the injected retrofit, so inject() must have run before initData.
        mainViewModel = MainViewModel(retrofit.create(APIService::class.java))
        getData()
        requireView().findViewById<RecyclerView>(R.id.rclContent).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fetches the next page once scrolling stops with nothing more below; getData's
                // guard ignores repeat triggers while a request is open.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    getData()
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
        // If mainViewModel is still null here, the ?. calls register no observers.
        mainViewModel?.repos?.observe(this) {
            requireView().findViewById<RichView>(R.id.loadMoreProgressBar).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            if (it.offset == 0) {
                listImage.clear()
            }
            listImage.addAll(it.items)
            imageAdapter?.notifyDataSetChanged()
            canLoadMore = true
            // The next offset is where this page ended: offset 30 with 30 items gives 60, and a
            // short page of 12 gives 42.
            offset = it.offset + it.items.size
        }
        mainViewModel?.failRepos?.observe(this) {
            requireView().findViewById<RichView>(R.id.loadMoreProgressBar).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            // offset is left as it was, so the next scroll to the bottom asks for the same page
            // again.
            canLoadMore = true
        }
    }

    private fun getData() {
        if (canLoadMore) {
            canLoadMore = false
            requireView().findViewById<RichView>(R.id.loadMoreProgressBar).visibility = View.VISIBLE
            // Asks for 30 images at a fixed 1080×2340 size with no type filter, starting at
            // offset.
            mainViewModel?.getImagesByCatId("1080", "2340", category?.id, sort, null, "30", offset)
        }
    }
}
