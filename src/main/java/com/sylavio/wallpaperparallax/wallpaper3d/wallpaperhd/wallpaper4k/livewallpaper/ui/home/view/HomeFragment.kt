/*
 * Builds the home screen from a menu description stored as a JSON asset: one ViewPager page and
 * one custom tab header per menu entry, plus a side drawer with shortcut buttons and a category
 * list loaded over the network. initView parses the menu, fills the TabAdapter and tabs, then
 * calls setUpCategoryMenu, which creates the MainViewModel that setObserver later observes for
 * categories. Most drawer and toolbar actions go through MyApplication.showFullAds and open their
 * screen only in the onCloseAds callback. Picking a category stores it in mCategory and closes the
 * drawer, and the drawer-closed listener then opens its detail screen. EventBus promotion events
 * switch the pager to a fixed page index.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.PreferenceUtil
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentHomeBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.event.OnClickPromotion
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.CloseAds
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.newlivewallpaper.MainActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.autochangewallpaper.view.AutoChangeActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view.CategoryDetailActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.downloaded.view.DownloadedActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.CategoryMenuAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.TabAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.Menu
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.MenuData
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.CategoryResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel.MainViewModel
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.livewallpaper.view.LiveActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.mywallpaper.view.MyWallpaperActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.view.SearchActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ornach.richtext.RichView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Retrofit

import javax.inject.Inject

class HomeFragment  : BaseFragment<FragmentHomeBinding>() {
    /**
     * Filled by inject() through the application component, and used in setUpCategoryMenu to
     * create the APIService, so inject() must run before initView.
     */
    @Inject
    lateinit var retrofit: Retrofit
    private var tabAdapter : TabAdapter? = null
    /**
     * Menu entries in asset order; the same list drives both the pages and the tab headers, so
     * page index and tab index match.
     */
    private var menus: ArrayList<Menu>? = null
    private var menuData : MenuData? = null
    private var mainViewModel:MainViewModel? = null
    private var categoryMenuAdapter:CategoryMenuAdapter? = null
    /**
     * The list handed to CategoryMenuAdapter. setObserver appends each response to it and then
     * notifies the adapter, so repeated emissions add to the rows already there.
     */
    private var listMenuCategory:ArrayList<Category> = arrayListOf()
    /**
     * Category picked in the drawer and waiting to be opened. It is set when an item is clicked
     * and cleared after its detail screen starts, so a drawer close with no pick does nothing.
     */
    var mCategory : Category? = null
    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }
    override fun getLayoutRes(): Int = R.layout.fragment_home
    override fun initView() {
        // Reads the "menu" asset as JSON into MenuData; the order of its entries sets the order of
        // the pages and tabs below.
        menuData = Gson().fromJson<MenuData>(Util.loadJSONFromAsset(mActivity, "menu"),MenuData::class.java)
        menus = menuData?.menu
        tabAdapter = TabAdapter(childFragmentManager, mActivity)
        // The type picks the page class: "category", "double" and "newest" each map to their own
        // fragment, and any other type, including null, falls back to HomeTabFragment with the
        // content type and promotion flag. Titles are left empty because the tab text is set later
        // by custom views.
        menus?.forEach { menu ->
            if (menu.type == "category"){
                val fragment = CategoryFragment()
                tabAdapter?.addFragment(fragment,"")
            }else if (menu.type == "double"){
                val fragment = DoubleFragment()
                tabAdapter?.addFragment(fragment,"")
            }else if (menu.type == "newest"){
                val fragment = NewestHomeTabFragment()
                fragment.setData(menu.contentType)
                tabAdapter?.addFragment(fragment,"")
            }
            else{
                val fragment = HomeTabFragment()
                fragment.setData(menu.contentType,menu.isShowPromotion)
                tabAdapter?.addFragment(fragment,"")
            }
        }
        // Pages exist only once the adapter is attached, and setupWithViewPager then creates one
        // tab per page, which getTabAt relies on below.
        requireView().findViewById<ViewPager>(R.id.vpContent).adapter = tabAdapter
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpContent))
        // Replaces each tab's default view with an inflated item_tab showing the menu label. Only
        // entries flagged isSelected start with white text and the selected background; later
        // changes go through onTabSelectedListener.
        menus?.forEachIndexed { index, menu ->
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_tab, null)
            val tvText = view.findViewById<TextView>(R.id.tvHome)
            tvText.text = menu.label
            if (menu.isSelected){
                tvText.setTextColor(Color.parseColor("#FFFFFF"))
                view.findViewById<View>(R.id.rootView).background = ContextCompat.getDrawable(mActivity, R.drawable.f2_bg_tab_selected_round_suggestion_location)
            }
            // getTabAt returns null if there are fewer tabs than menu entries, in which case the
            // custom view is skipped.
            requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)?.customView = view
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(onTabSelectedListener)
        // Keeps up to 10 pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        requireView().findViewById<ViewPager>(R.id.vpContent).offscreenPageLimit = 10
        setUpCategoryMenu()
    }

    override fun initData() {
        // Plays the ripple GIF over the menu button; the menu click handler hides it after enough
        // clicks.
        Glide.with(mActivity).asGif().load(R.drawable.ripple_click_gif).into(requireView().findViewById<ImageView>(R.id.imgMenuRipple))
    }

    override fun setClickListener() {
        requireView().findViewById<ImageView>(R.id.btnMenu).setOnClickListener {
            try {
                requireView().findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, true)
                // Counts menu opens in preferences and caps the count at 2. Trace: stored 0 gives
                // 1 and the ripple stays; stored 1 gives 2, which hides the ripple and stores 2;
                // every later click reads 2 and stores 2 again.
                val countClickMenu = PreferenceUtil.getInstance(mActivity).getValue("COUNT_CLICK_MENU", 0)
                if ((countClickMenu + 1) >= 2){
                    requireView().findViewById<ImageView>(R.id.imgMenuRipple).visibility = View.GONE
                    PreferenceUtil.getInstance(mActivity).setValue("COUNT_CLICK_MENU", 2)
                }else {
                    PreferenceUtil.getInstance(mActivity).setValue("COUNT_CLICK_MENU", countClickMenu + 1)
                }
                mActivity.logEvent("PRESS_MENU")
            }catch (_: Exception){
            }
        }
        // Tapping the title acts exactly like tapping the menu button, including the click count.
        requireView().findViewById<TextView>(R.id.tvTitle).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.btnMenu).performClick()
        }
        requireView().findViewById<ImageView>(R.id.btnSearch).setOnClickListener {
            // The search screen opens only from the ad's close callback, with no query passed.
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    SearchActivity.startScreen(mActivity, null)
                }
            })
        }
        requireView().findViewById<RichView>(R.id.btnGotoLive).setOnClickListener {
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    LiveActivity.startScreen(mActivity)
                }
            })
        }
        // Drawer entries follow one pattern: show the ad, close the drawer once it is dismissed,
        // then start the target screen 200 ms later on a Handler bound to the current thread's
        // looper.
        requireView().findViewById<RelativeLayout>(R.id.btnLiveWallpaper).setOnClickListener {
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    Handler().postDelayed({
                        LiveActivity.startScreen(mActivity)
                    }, 200)
                }
            })
        }
        requireView().findViewById<RelativeLayout>(R.id.btnFavorite).setOnClickListener {
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    Handler().postDelayed({
                        // The same screen serves favorites and recents; the string argument picks
                        // the mode.
                        MyWallpaperActivity.startScreen(mActivity, "FAVORITE")
                    }, 200)
                }
            })
        }
        requireView().findViewById<RelativeLayout>(R.id.btnDownloaded).setOnClickListener {
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    Handler().postDelayed({
                        DownloadedActivity.startScreen(mActivity)
                    }, 200)
                }
            })
        }
        requireView().findViewById<RelativeLayout>(R.id.btnLiveDownloaded).setOnClickListener {
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    Handler().postDelayed({
                        // Started with a plain Intent, unlike the other entries, which use their
                        // screen's startScreen helper.
                        startActivity(Intent(mActivity, MainActivity::class.java))
                    }, 200)
                }
            })
        }
        requireView().findViewById<RelativeLayout>(R.id.btnRecent).setOnClickListener {
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    Handler().postDelayed({
                        MyWallpaperActivity.startScreen(mActivity, "RECENT")
                    }, 200)
                }
            })
        }
        requireView().findViewById<ImageView>(R.id.btnRate).setOnClickListener {
            // The rating dialog is shown directly, with no ad first; its button callback sends the
            // user to the store listing.
            val ratingDialog = RatingDialog.newInstance(
                "", "",
                object : RatingDialog.ClickButton {
                    override fun onClickButton() {
                        // Tries the market: URI first and, if no app can handle it, falls back to
                        // the web URL for the same package name.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + mActivity.packageName)
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.packageName)
                                )
                            )
                        }
                        // Logging is guarded on its own so a failure there cannot undo the store
                        // launch above.
                        try {
                            mActivity.logEvent("RATING")
                        } catch (_: Exception) {}
                    }
                })
            ratingDialog.show(childFragmentManager, "")
        }
        requireView().findViewById<RelativeLayout>(R.id.btnAutoChange).setOnClickListener {
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START)
                    Handler().postDelayed({
                        AutoChangeActivity.startScreen(mActivity)
                    }, 200)
                }
            })
        }
        // Only onDrawerClosed does real work; the other callbacks only write log lines.
        requireView().findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(object :DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                Log.e("Loggg", "onDrawerSlide" )
            }

            override fun onDrawerOpened(drawerView: View) {
                Log.e("Loggg", "onDrawerOpened" )
            }

            // Runs after every close, whatever caused it. With a pending category it shows the ad
            // and opens the detail screen, then clears mCategory so the next close does nothing.
            override fun onDrawerClosed(drawerView: View) {
                Log.e("Loggg", "onDrawerClosed" )
                if (mCategory == null){
                    return
                }
                MyApplication.get().showFullAds(object : CloseAds {
                    override fun onCloseAds() {
                        CategoryDetailActivity.startScreen(mActivity, mCategory)
                        mCategory = null
                    }
                })
            }

            override fun onDrawerStateChanged(newState: Int) {
                Log.e("Loggg", "onDrawerStateChanged" )
            }

        })
    }

    /**
     * Wires the drawer's category list and starts loading categories. Results arrive through
     * setObserver, which needs mainViewModel, so it must run before setObserver registers
     * anything.
     */
    private fun setUpCategoryMenu(){
        // A click only stores the category and starts the close animation; navigation waits for
        // onDrawerClosed, so the detail screen opens after the drawer is out of the way.
        categoryMenuAdapter = CategoryMenuAdapter(mActivity, listMenuCategory, object : CategoryMenuAdapter.ClickItem{
            override fun onClickItem(category: Category) {
                requireView().findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(Gravity.START, true)
                mCategory = category
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rclMenu).adapter = categoryMenuAdapter
        // The list scrolls inside the drawer, so its own nested scrolling is turned off, and fixed
        // size plus a 20-view cache keep rows from being rebuilt during scroll.
        requireView().findViewById<RecyclerView>(R.id.rclMenu).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rclMenu).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rclMenu).setItemViewCacheSize(20)
        requireView().findViewById<RecyclerView>(R.id.rclMenu).isDrawingCacheEnabled = true
        requireView().findViewById<RecyclerView>(R.id.rclMenu).drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        // A new APIService and view model are built here by hand instead of being injected, so
        // each initView call replaces the previous view model.
        val apiService = retrofit.create(APIService::class.java)
        mainViewModel = MainViewModel(apiService)
        // Asks for all categories with two fixed string arguments; the result is published through
        // catRepos.
        mainViewModel?.getAllCat("1080", "2340")
    }
    override fun setObserver() {
        // Observes with the fragment itself as lifecycle owner. If mainViewModel is still null,
        // nothing is observed.
        mainViewModel?.catRepos?.observe(this, object : Observer<CategoryResponse> {
            override fun onChanged(t: CategoryResponse?) {

                // Counts are assigned before the items are appended, so the adapter never shows a
                // row without its count.
                genCount(t!!.items)
                listMenuCategory.addAll(t.items)
                categoryMenuAdapter?.notifyDataSetChanged()
            }
        })
    }

    // Assigns a fixed display count to each category by its position in the list
    private fun genCount(items: ArrayList<Category>) {
        // Index 0 to 36 each get a hard-coded count. Items at index 37 or later keep whatever
        // count they had, and an empty list changes nothing. Example: a list of 3 items gets 1320,
        // 60 and 9729.
        for (index in 0 until items.size){
            when(index){
                0 -> items[index].count = 1320
                1 -> items[index].count = 60
                2 -> items[index].count = 9729
                3 -> items[index].count = 999
                4 -> items[index].count = 14411
                5 -> items[index].count = 1062
                6 -> items[index].count = 3231
                7 -> items[index].count = 645
                8 -> items[index].count = 6646
                9 -> items[index].count = 5827
                10 -> items[index].count = 4614
                11 -> items[index].count = 401
                12 -> items[index].count = 6232
                13 -> items[index].count = 3857
                14 -> items[index].count = 3979
                15 -> items[index].count = 1342
                16 -> items[index].count = 1014
                17 -> items[index].count = 7818
                18 -> items[index].count = 3979
                19 -> items[index].count = 1999
                20 -> items[index].count = 1322
                21 -> items[index].count = 837
                22 -> items[index].count = 487
                23 -> items[index].count = 25069
                24 -> items[index].count = 1123
                25 -> items[index].count = 11166
                26 -> items[index].count = 2233
                27 -> items[index].count = 200
                28 -> items[index].count = 1738
                29 -> items[index].count = 810
                30 -> items[index].count = 2998
                31 -> items[index].count = 301
                32 -> items[index].count = 4145
                33 -> items[index].count = 1214
                34 -> items[index].count = 5623
                35 -> items[index].count = 2356
                36 -> items[index].count = 2035
            }
        }
    }

    /**
     * Keeps the custom tab views in step with the selection: the adapter restyles the newly
     * selected tab and the one just left, using their positions in the TabLayout.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position
            tabAdapter?.setOnSelectView(requireView().findViewById<TabLayout>(R.id.tabLayout), position)
            try{
                // Analytics failures are ignored so they cannot break the tab switch.
                mActivity.logEvent("CHANGE_MAIN_TAB")
            }catch (_: Exception){}
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val position = tab.position
            tabAdapter?.setUnSelectView(requireView().findViewById<TabLayout>(R.id.tabLayout), position)
        }

        // Selecting the current tab again does nothing.
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }

    /**
     * Registers in onCreate and unregisters in onDestroy, so promotion events reach this fragment
     * for its whole lifetime, not only while the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Maps each promotion key to a fixed pager index. These indices refer to positions in the
     * asset menu order, so reordering that file changes which page each key opens. Unknown keys
     * are ignored.
     */
    @Subscribe
    fun onClickPromotion(onClickPromotion: OnClickPromotion){
        when(onClickPromotion.key){
            "special" -> {
                requireView().findViewById<ViewPager>(R.id.vpContent).currentItem = 2
            }
            "category" -> {
                requireView().findViewById<ViewPager>(R.id.vpContent).currentItem = 1
            }
            "double" -> {
                requireView().findViewById<ViewPager>(R.id.vpContent).currentItem = 3
            }
            "new" -> {
                requireView().findViewById<ViewPager>(R.id.vpContent).currentItem = 4
            }
        }
    }
}
