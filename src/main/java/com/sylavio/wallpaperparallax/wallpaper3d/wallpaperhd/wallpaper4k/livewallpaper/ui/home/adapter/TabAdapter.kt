/*
 * Supplies a ViewPager with fragments and titles and restyles the TabLayout's custom tab views as
 * tabs are selected. addFragment appends to two parallel lists, so index i always pairs fragment i
 * with title i. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while
 * the other pages stop at started.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.google.android.material.tabs.TabLayout

class TabAdapter(fm: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    fun setOnSelectView(tabLayout: TabLayout, position: Int) {
        // Does nothing if the tab is missing or has no custom view. Otherwise that view must
        // contain both tvHome and rootView.
        val view = tabLayout.getTabAt(position)?.customView ?: return
        view.findViewById<TextView>(R.id.tvHome).setTextColor(Color.WHITE)
        view.findViewById<View>(R.id.rootView).background =
            ContextCompat.getDrawable(context, R.drawable.f2_bg_tab_selected_round_suggestion_location)
    }

    fun setUnSelectView(tabLayout: TabLayout, position: Int) {
        val view = tabLayout.getTabAt(position)?.customView ?: return
        view.findViewById<TextView>(R.id.tvHome).setTextColor(Color.GRAY)
        // Clearing the background removes the highlight that setOnSelectView applied.
        view.findViewById<View>(R.id.rootView).background = null
    }
}
