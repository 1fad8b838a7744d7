/*
 * A search screen: a free-text box, a grid of tags and a list of recent searches, with matching
 * wallpapers fetched page by page. Text changes in edtSearch are debounced and then start a new
 * query, which saves the text as a recent search, resets paging and calls getData. Scrolling to
 * the bottom of the results calls getData again for the next page. The offset, canLoadMore and
 * listImage fields are shared between the request side and the view-model observers. Recent
 * searches are kept as a JSON string list in preferences, oldest first, and reversed for display.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.view

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFailResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.KeyboardUtils
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.PreferenceUtil
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util.Util
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentSearchBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.DataChange
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.adapter.ImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.DataResponse
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.adapter.RecentAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.adapter.TagAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.model.TagData
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.viewmodel.SearchViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_search.view.*

import retrofit2.Retrofit

class SearchFragment : BaseFragment<FragmentSearchBinding>() {

    /**
     * Filled by inject(); initData dereferences it, so inject must run first or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofit: Retrofit
    /**
     * Stays null until initData creates it, so setObserver and getData do nothing if they run
     * before initData.
     */
    private var searchViewModel: SearchViewModel? = null
    private var tagAdapter: TagAdapter?= null
    /**
     * The same list instance is handed to ImageAdapter; the observer mutates it in place and
     * notifies, so it must never be reassigned.
     */
    private var listImage: ArrayList<Image> = arrayListOf()
    private var listTag =arrayListOf<String>()
    /**
     * Running count of items received for the current query, sent as the paging offset; after two
     * full pages of 30 it is 60.
     */
    private var offset = 0
    private var imageAdapter: ImageAdapter?= null
    private var recentAdapter: RecentAdapter?= null
    /**
     * Gate for getData: cleared when a request goes out, set back on success or failure, so only
     * one page request is in flight.
     */
    private var canLoadMore = true

    /**
     * Prefills the search box and the adapter's present type when set before initData runs.
     */
    private var keyword: String? = null

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search
    }

    override fun initView() {

    }

    override fun initData() {
        // Separate managers are created because a layout manager can be attached to only one
        // RecyclerView.
        val layoutManager = FlexboxLayoutManager(mActivity)
        val layoutRecentManager = FlexboxLayoutManager(mActivity)
        val service = retrofit.create(APIService::class.java)
        searchViewModel = SearchViewModel(service)
        imageAdapter = ImageAdapter(mActivity, listImage, true, object :
            DataChange {
            override fun onDataChange(check: Boolean) {
            }

        }, false)
        imageAdapter?.setDataPresentImageType("SEARCH", null, "download", null)
        imageAdapter?.setDataPresentImageType(keyword)
        tagAdapter = TagAdapter(mActivity, getTags(), object : TagAdapter.ClickItem{
            override fun onClickItem(tag: String) {
                // Setting the text fires the change stream in handleSearch, so a tag tap runs a
                // search after the debounce.
                requireView().edtSearch.setText(tag)
            }

        })
        recentAdapter =
            RecentAdapter(getRecentSearch(), mActivity, object : RecentAdapter.ClickItem {
                override fun onClickItem(query: String) {

                }
            }, object : RecentAdapter.NoItem {
                // Switches between the empty message and the list plus delete button depending on
                // whether the adapter has entries.
                override fun onNoItem(isNo: Boolean) {
                    if (isNo) {
                        requireView().tvHaveNoRecent.visibility = View.VISIBLE
                        requireView().rclRecentSearch.visibility = View.GONE
                        requireView().btnDeleteHistory.visibility = View.GONE
                    }
                    else {
                        requireView().tvHaveNoRecent.visibility = View.GONE
                        requireView().rclRecentSearch.visibility = View.VISIBLE
                        requireView().btnDeleteHistory.visibility = View.VISIBLE
                    }
                }
            })
        requireView().rclTag.layoutManager = layoutManager
        requireView().rclTag.adapter = tagAdapter
        requireView().rclRecentSearch.layoutManager = layoutRecentManager
        requireView().rclRecentSearch.adapter = recentAdapter
        requireView().rclContent.adapter = imageAdapter
        // Subscribing before the prefill matters: skipInitialValue drops only the text present at
        // subscription, so the setText below still triggers a search.
        handleSearch()
        if (keyword!= null && keyword?.isNotEmpty() == true) {
            requireView().edtSearch.setText(keyword)
        }
    }

    override fun setClickListener() {
        requireView().btnBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mActivity.onBackPressed()
            }

        })
        requireView().rclContent.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                KeyboardUtils.hideSoftInput(mActivity)
            }

        })
        requireView().edtSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text still consumes the action. This path records the recent search
                    // but does not fetch; results come from the debounced text stream.
                    if (requireView().edtSearch.text.length > 0) {
                        addRecentSearchAndReload()
                        KeyboardUtils.hideSoftInput(mActivity)
                    }
                    return true
                }
                return false
            }

        })
        requireView().btnDeleteHistory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clearRecentSearch()
                // Reloading from the now empty preference lets the adapter report no items and
                // switch the layout.
                recentAdapter?.setData(getRecentSearch())
            }

        })
        requireView().rclContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the list has stopped at the bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Repeated idle events at the bottom are harmless because getData refuses
                    // while canLoadMore is false.
                    if (!recyclerView.canScrollVertically(1))
                        getData()
                }
            }
        })
        requireView().btnClear.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clearing the text fires the change stream, which after the debounce shows the
                // suggestions again and hides the results.
                requireView().edtSearch.setText("")
            }

        })
    }

    private fun addRecentSearchAndReload() {
        // Because this also runs from the debounced watcher, any pause of 790 ms while typing
        // saves the partial text as a recent search.
        imageAdapter?.setDataPresentImageType(requireView().edtSearch.text.toString())
        addRecentSearch(requireView().edtSearch.text.toString())
        recentAdapter?.setData(getRecentSearch())
    }

    override fun inject() {
        (mActivity.application as MyApplication).getApplicationComponent().inject(this)
    }

    override fun setObserver() {
        searchViewModel?.repos?.observe(this, object : Observer<DataResponse> {
            override fun onChanged(t: DataResponse?) {

                // A response for offset 0 replaces the list; later pages are appended.
                if (t?.offset == 0)
                {
                    listImage.clear()
                }
                listImage.addAll(t!!.items)
                imageAdapter?.notifyDataSetChanged()
                canLoadMore =  true
                // Example: offset 30 plus 30 new items gives 60 for the next request. A short page
                // still re-enables loading, so the next bottom scroll asks again at the new
                // offset.
                offset += t.items.size

            }
        })
        // Re-enabling on failure makes the next bottom scroll retry the same offset.
        searchViewModel?.failRepos?.observe(this, object : Observer<BaseFailResponse> {
            override fun onChanged(t: BaseFailResponse?) {
                canLoadMore = true
            }

        })
    }

    @SuppressLint("CheckResult")
    private fun handleSearch() {
        try {
            // debounce emits only after 790 ms without further changes and emits on a background
            // scheduler, so observeOn moves handling to the main thread before views are touched.
            RxTextView.afterTextChangeEvents(requireView().edtSearch).skipInitialValue()
                .debounce(790, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<TextViewAfterTextChangeEvent> {
                    override fun accept(t: TextViewAfterTextChangeEvent?) {
                        // requireView throws IllegalStateException once the fragment has no view;
                        // this catch discards that and any other error.
                        try {
                            if (requireView().edtSearch.text.length > 0) {
                                addRecentSearchAndReload()
                                // Resets paging before fetching, so a new query starts from the
                                // first page and its response (offset 0) replaces the old results
                                // instead of being appended to them. A new query is asked
                                // for even while a page of the last one is pending.
                                offset = 0
                                canLoadMore = true
                                getData()
                                requireView().layoutSuggestion.visibility = View.GONE
                                requireView().rclContent.visibility = View.VISIBLE
                                mActivity.logEvent("SEARCH", requireView().edtSearch.text.toString())
                            }
                            else {
                                requireView().layoutSuggestion.visibility = View.VISIBLE
                                requireView().rclContent.visibility = View.GONE
                            }
                        }catch (e: Exception) { }

                    }
                })
        }catch(e: Exception) {}
    }

    private fun getData() {
        if (canLoadMore) {
            if (searchViewModel != null) {
                // No other page is asked for until this one answers or fails.
                canLoadMore = false
                // The query is the current box text and the offset is the running count; the other
                // arguments are fixed for every request.
                searchViewModel?.search("1080", "2340", null, "download",
                    null, "30", offset, requireView().edtSearch.text.toString())
            }
        }
    }

    private fun getTags(): ArrayList<String> {
        // Tags come from a JSON asset parsed into TagData; the cast assumes Gson built its list as
        // an ArrayList.
        val json: String? = Util.loadJSONFromAsset(mActivity,"tag")
        val gson = Gson()
        val tagData = gson.fromJson(json, TagData::class.java)
        return tagData.tags as ArrayList<String>
    }

    private fun addRecentSearch(query: String) {
        try {
            // An empty stored string means no history yet, so a one-item list is written.
            val dataSearch = PreferenceUtil.getInstance(mActivity).getValue("RECENT_SEARCH", "")
            if (dataSearch.isEmpty())
            {
                val listSearch = arrayListOf<String>(query)
                PreferenceUtil.getInstance(mActivity).setValue("RECENT_SEARCH", Gson().toJson(listSearch))
            }
            else{
                val listSearchType = object : TypeToken<ArrayList<String>>(){  }.type

                val listSearch: ArrayList<String> = Gson().fromJson(dataSearch, listSearchType)
                // Removing inside the loop is safe only because the method returns right after, so
                // no shifted index is visited.
                for (i in 0 until listSearch.size)
                {
                    // A repeated query moves to the end: ["a","b","c"] plus "b" becomes
                    // ["a","c","b"].
                    if (query == listSearch[i]) {
                        listSearch.removeAt(i)
                        listSearch.add(query)
                        PreferenceUtil.getInstance(mActivity).setValue("RECENT_SEARCH", Gson().toJson(listSearch))
                        return
                    }
                }
                // History is capped at 10; with ten entries ["a".."j"], adding "k" drops "a" at
                // index 0 and appends "k".
                if (listSearch.size < 10)
                {
                    listSearch.add(query)
                    PreferenceUtil.getInstance(mActivity).setValue("RECENT_SEARCH",
                        Gson().toJson(listSearch))
                }
                else {
                    listSearch.removeAt(0)
                    listSearch.add(query)
                    PreferenceUtil.getInstance(mActivity).setValue("RECENT_SEARCH",
                        Gson().toJson(listSearch))
                }

            }

        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearRecentSearch() {
        // The empty string makes getRecentSearch return an empty list and makes addRecentSearch
        // start a fresh list.
        PreferenceUtil.getInstance(requireContext()).setValue("RECENT_SEARCH", "")
    }

    private fun getRecentSearch(): ArrayList<String> {
        val dataSearch = PreferenceUtil.getInstance(requireContext()).getValue("RECENT_SEARCH", "")
        val listSearch: ArrayList<String>
        // Both null and empty preference values yield an empty list.
        if (dataSearch.isNullOrEmpty().not()) {
            val listSearchType = object : TypeToken<ArrayList<String>>(){  }.type

            listSearch = Gson().fromJson(dataSearch, listSearchType)
        }
        else listSearch = arrayListOf()

        // Storage is oldest first, so reversing shows newest first: ["a","b","c"] becomes
        // ["c","b","a"].
        listSearch.reverse()
        return listSearch
    }
}
