/*
 * Category screen that shows the category title and a pager of three CategoryDetailTabFragment
 * tabs, each listing the category's images under one sort. setData must run before the view is
 * built, because initView reads category once; a null category leaves the title empty and passes
 * null to every tab.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentCategoryDetailBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.TabAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.google.android.material.tabs.TabLayout

class CategoryDetailFragment : BaseFragment<FragmentCategoryDetailBinding>() {
    private var category: Category? = null

    fun setData(category: Category?) {
        this.category = category
    }

    override fun getLayoutRes(): Int = R.layout.fragment_category_detail

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvTitle).text = category?.title
        // The tabs live in childFragmentManager, so they are tied to this fragment's lifecycle
        // rather than the activity's.
        val tabAdapter = TabAdapter(childFragmentManager, mActivity)
        // One tab per sort the API offers; newest is no sort (null), as NewestHomeTabFragment lists.
        mapOf("rating" to R.string.sort_rating, "download" to R.string.sort_download,
            null to R.string.sort_newest).forEach { (sort, title) ->
            val fragment = CategoryDetailTabFragment()
            // mapOf keeps insertion order, so the tabs appear as rating, download, newest, and
            // each tab gets its own fragment holding its sort string.
            fragment.setData(category, sort)
            tabAdapter.addFragment(fragment, getString(title))
        }
        requireView().findViewById<ViewPager>(R.id.vpContent).adapter = tabAdapter
        // setupWithViewPager ties the tabs to the pager, so selecting a tab or swiping moves the
        // other.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpContent))
    }

    override fun setClickListener() {
        requireView().findViewById<View>(R.id.btnBack).setOnClickListener { mActivity.onBackPressed() }
    }

    override fun initData() {
    }

    override fun inject() {
    }

    override fun setObserver() {
    }
}
