/*
 * Shows a pull-to-refresh list of categories in which each row is filled with its own images,
 * loaded only when the adapter asks for them. initData builds the view model from the injected
 * Retrofit, requests all categories and attaches an adapter that shares listCategory with this
 * fragment. setObserver listens to two streams: the category list, which replaces the rows
 * wholesale, and per-category image results, which are written into one matching row. The adapter
 * calls back through LoadData to request a row's images and through DataChange to show or hide the
 * progress bar and refresh label.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentCategoryBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.CategoryInPageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.CategoryResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel.MainViewModel
import javax.inject.Inject
import retrofit2.Retrofit

class CategoryFragment : BaseFragment<FragmentCategoryBinding>() {

    /**
     * Null until initData builds it; every use goes through ?. so any call made before then does
     * nothing, including the observer registration in setObserver.
     */
    private var mainViewModel: MainViewModel? = null

    /**
     * Filled by inject(); initData calls retrofit.create, so inject must run first or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofit: Retrofit

    /**
     * The same list instance is handed to the adapter, so the observers clear and refill it in
     * place rather than reassigning it, keeping the adapter pointed at the current rows.
     */
    private var listCategory = arrayListOf<Category>()

    private var categoryInPageAdapter: CategoryInPageAdapter? = null

    override fun getLayoutRes(): Int = R.layout.fragment_category

    override fun initView() {
        // A pull repeats the category request with the same arguments as initData; the spinner is
        // stopped in the catRepos observer, not here.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            mainViewModel?.getAllCat("1080", "2340")
        }
    }

    override fun initData() {
        // The API service and view model are built here by hand from the injected Retrofit, not
        // injected themselves.
        val apiService: APIService = retrofit.create(APIService::class.java)
        mainViewModel =
            MainViewModel(apiService)

        // The request can finish before setObserver registers; LiveData still hands its latest
        // value to an observer when it starts observing.
        mainViewModel?.getAllCat("1080", "2340")

        categoryInPageAdapter =
            CategoryInPageAdapter(mActivity, listCategory, object : DataChange {
                override fun onDataChange(isShow: Boolean) {
                    // true shows both the progress bar and the refresh label; false sets both to
                    // GONE so they take no layout space.
                    if (isShow) {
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
            }, object : CategoryInPageAdapter.LoadData {
                // The row position travels with the request so the repos observer can route the
                // images back to that row. The other arguments are fixed for every row.
                override fun onLoadData(position: Int, id: String) {
                    mainViewModel?.getImagesByCatIdWithPosition(
                        "1080",
                        "2340",
                        id,
                        "download",
                        null,
                        "5",
                        0,
                        position
                    )
                }
            })
        // requireView throws IllegalStateException if the fragment's view has not been created
        // yet.
        requireView().findViewById<RecyclerView>(R.id.rclCategory).adapter = categoryInPageAdapter
    }

    /**
     * Assumes the activity's application is MyApplication; any other type fails the cast with
     * ClassCastException.
     */
    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }

    override fun setClickListener() {

    }

    override fun setObserver() {
        mainViewModel?.catRepos?.observe(this, Observer {
            // Clears the refresh spinner on every new list, whether it came from a pull or the
            // first load.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
            // Clearing first makes a refresh replace the rows instead of appending to them.
            listCategory.clear()
            // Counts are set on the Category objects in the server's order before shuffling, so a
            // count follows the category's position in the response. For example, whichever
            // category the server returns first gets 1320 wherever the shuffle places it.
            genCount(it.items)
            listCategory.addAll(it.items.shuffled())
            // The whole list was replaced, so every row is rebound.
            categoryInPageAdapter?.notifyDataSetChanged()
        })
        mainViewModel?.repos?.observe(this, Observer {
            // The position comes from onLoadData and indexes listCategory as it stands when the
            // response arrives. A refresh may have reordered or shortened the list since, so the
            // images go to that row only while it still holds the category that asked; the
            // category gets a shuffled copy of the images and only that row is rebound.
            if (listCategory.getOrNull(it.position)?.id != it.categoryId) return@Observer
            listCategory[it.position].images = ArrayList(it.items.shuffled())
            categoryInPageAdapter?.notifyItemChanged(it.position)
        })
    }

    // Assigns a fixed display count to each category by its position in the response.
    private fun genCount(items: ArrayList<Category>) {
        // The index alone picks the count. Indices above 36 match no branch and keep their
        // existing count, a shorter list simply stops early, and an empty list changes nothing.
        // For example, index 4 always gets 14411.
        for (i in items.indices) {
            when (i) {
                0 -> {
                    items[i].count = 1320
                }
                1 -> {
                    items[i].count = 60
                }
                2 -> {
                    items[i].count = 9729
                }
                3 -> {
                    items[i].count = 999
                }
                4 -> {
                    items[i].count = 14411
                }
                5 -> {
                    items[i].count = 1062
                }
                6 -> {
                    items[i].count = 3231
                }
                7 -> {
                    items[i].count = 645
                }
                8 -> {
                    items[i].count = 6646
                }
                9 -> {
                    items[i].count = 5827
                }
                10 -> {
                    items[i].count = 4614
                }
                11 -> {
                    items[i].count = 401
                }
                12 -> {
                    items[i].count = 6232
                }
                13 -> {
                    items[i].count = 3857
                }
                14 -> {
                    items[i].count = 3979
                }
                15 -> {
                    items[i].count = 1342
                }
                16 -> {
                    items[i].count = 1014
                }
                17 -> {
                    items[i].count = 7818
                }
                18 -> {
                    items[i].count = 3979
                }
                19 -> {
                    items[i].count = 1999
                }
                20 -> {
                    items[i].count = 1322
                }
                21 -> {
                    items[i].count = 837
                }
                22 -> {
                    items[i].count = 487
                }
                23 -> {
                    items[i].count = 25069
                }
                24 -> {
                    items[i].count = 1123
                }
                25 -> {
                    items[i].count = 11166
                }
                26 -> {
                    items[i].count = 2233
                }
                27 -> {
                    items[i].count = 200
                }
                28 -> {
                    items[i].count = 1738
                }
                29 -> {
                    items[i].count = 810
                }
                30 -> {
                    items[i].count = 2998
                }
                31 -> {
                    items[i].count = 301
                }
                32 -> {
                    items[i].count = 4145
                }
                33 -> {
                    items[i].count = 1214
                }
                34 -> {
                    items[i].count = 5623
                }
                35 -> {
                    items[i].count = 2356
                }
                36 -> {
                    items[i].count = 2035
                }
            }
        }

    }

}
