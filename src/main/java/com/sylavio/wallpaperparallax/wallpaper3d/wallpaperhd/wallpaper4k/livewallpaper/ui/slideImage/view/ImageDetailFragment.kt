/*
 * Shows a swipeable pager of wallpaper images with a bottom sheet of similar images, and lets the
 * user favorite, share, download, inspect or set the shown image as home, lock or both wallpapers.
 * A caller passes the starting list and its source through setData before the view is built.
 * initView binds the pager to that list, initData creates the view models and asks for the next
 * page and the first similar page, and setObserver appends each answer to the lists. Paging state
 * is shared: offset and canLoadMore gate the pager's requests, offsetSimilar and
 * canLoadMoreSimilar gate the sheet's, and each flag is cleared when a request starts and set
 * again when a result or failure arrives. Setting a wallpaper goes from Glide to a Bitmap, then to
 * an AsyncTask that calls WallpaperManager and records the image as recent.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.FragmentDetailImageBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.OnClick
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.OnClickVariant
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Favorite
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.model.Recent
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.network.APIService
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.VariationItem
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.viewmodel.MainViewModel
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.viewmodel.SearchViewModel
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar.adapter.SimilarImageAdapter
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.adapter.SlideImageAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.ornach.richtext.RichText
import com.ornach.richtext.RichView

import javax.inject.Inject

import retrofit2.Retrofit

/**
 * Passes itself to OptionDialog as its OnClick, so the dialog's choice comes back through the
 * three onClickTo overrides. setObserver only registers observers if initData has already created
 * the view models, and setClickListener only attaches the sheet callback if initView has already
 * set sheetBehavior.
 */
open class ImageDetailFragment : BaseFragment<FragmentDetailImageBinding>(), OnClick {
    /**
     * These request parameters are stored by setData and only read when getData builds the next
     * pager request.
     */
    private var catId: String? = null
    private var typeToGetImage: Array<String>? = null
    private var sortBy: String? = null
    private var presentImageType: String? = null
    private var keyword: String? = null
    private var ids: Array<String>? = null
    private var isFromNotification: Boolean = false
    /**
     * Start index of the next pager page; it always equals the number of items received so far,
     * counting those passed to setData.
     */
    protected var offset = 0
    private var offsetSimilar = 0
    /**
     * Set by the caller; when false, getData sends no category or search request, but notification
     * lookups by ids still run.
     */
    private var loadMoreAble = true
    /**
     * Cleared just before a pager request goes out and set again by any result or failure
     * observer, so at most one category or search page is pending at a time.
     */
    protected var canLoadMore = true
    private var canLoadMoreSimilar = true
    /**
     * The same list object is handed to SlideImageAdapter and grown in place by the observers,
     * which then call notifyDataSetChanged; if it is null, nothing is ever stored in it.
     */
    private var listImage: ArrayList<Image>? = null
    /**
     * Backs SimilarImageAdapter in the same way: the similar observer clears or appends to this
     * list and then notifies the adapter.
     */
    private var listImageSimilar = arrayListOf<Image>()
    private var imageAdapter: SlideImageAdapter? = null
    private var similarImageAdapter: SimilarImageAdapter? = null
    @Inject
    lateinit var retrofit: Retrofit
    protected var mainViewModel: MainViewModel? = null
    private var searchViewModel: SearchViewModel? = null
    private var currentPosition = 0
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Id of the image whose similar images fill the sheet; it is replaced on every page change and
     * read lazily by the lambda given to SimilarImageAdapter.
     */
    private var imageIdForGetSimilar: String? = null
    var progressDialog: ProgressDialog? = null
    private var wallpaperManager: WallpaperManager? = null
    /**
     * Values passed to getBitmapFromImageLink; any value other than HOME_SCREEN_TYPE or
     * LOCK_SCREEN_TYPE falls through to setting both screens.
     */
    val HOME_SCREEN_TYPE = 0
    val LOCK_SCREEN_TYPE = 1
    private val BOTH_TYPE = 2


    /**
     * Must run before the view is built, because initView and initData read these fields to fill
     * the pager and make the first requests.
     */
    fun setData(
        catId: String?,
        typeToGetImage: Array<String>?,
        sortBy: String?,
        presentImageType: String?,
        keyword: String?,
        listImage: ArrayList<Image>?,
        currentPosition: Int,
        loadMoreAble: Boolean,
        isFromNotification: Boolean,
        ids: Array<String>?
    ) {
        this.catId = catId
        this.typeToGetImage = typeToGetImage
        this.listImage = listImage
        this.currentPosition = currentPosition
        // Paging resumes after the items already shown, e.g. a list of 20 images makes the next
        // request start at offset 20; a null list starts at 0.
        this.offset = if (listImage != null) listImage.size else 0
        this.loadMoreAble = loadMoreAble
        this.sortBy = sortBy
        this.presentImageType = presentImageType
        this.keyword = keyword
        this.isFromNotification = isFromNotification
        this.ids = ids
    }

    /**
     * Builds the pager on the caller's list, opens it at currentPosition, and prepares the similar
     * sheet and its scroll listener.
     */
    override fun initView() {
        imageAdapter = SlideImageAdapter(mActivity, listImage, null)
        requireView().findViewById<ViewPager>(R.id.vpContent).let {
            it.adapter = imageAdapter
            // Called after the adapter is attached, so the position refers to items the adapter
            // already has.
            it.setCurrentItem(currentPosition)
        }
        // The favorite and unfavorite buttons are set for the opening image here, since
        // onPageSelected only runs when the page changes.
        checkImageIsFavorite(currentPosition)
        mActivity.logEvent("VIEW_PHOTO")
        progressDialog = ProgressDialog(mActivity, AlertDialog.THEME_HOLO_DARK)
        // The lambda returns imageIdForGetSimilar at the time it is called, so it follows later
        // page changes without rebuilding the adapter.
        similarImageAdapter = SimilarImageAdapter(mActivity, listImageSimilar) { imageIdForGetSimilar }
        requireView().findViewById<RecyclerView>(R.id.rclSimilar).adapter = similarImageAdapter
        requireView().findViewById<RecyclerView>(R.id.rclSimilar).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down, so a new
                // similar page is asked for only when scrolling has stopped at the bottom;
                // repeated triggers are absorbed by canLoadMoreSimilar.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getDataSimilar()
                    try {
                        mActivity.logEvent("lOAD_MORE_SIMILAR")
                    } catch (e: Exception) {
                    }
                }
            }
        })
        // Stored for setClickListener, which expands, collapses and observes the sheet through it.
        sheetBehavior = BottomSheetBehavior.from(requireView().findViewById<LinearLayout>(R.id.bottomSheet))
    }

    private fun showProgress(message: String) {
        progressDialog?.setMessage(message)
        progressDialog?.show()
    }

    /**
     * Creates the wallpaper manager and both view models, then starts the first pager request and
     * the first similar request for the opening image.
     */
    override fun initData() {
        wallpaperManager = WallpaperManager.getInstance(mActivity)
        // Both view models get their own APIService built from the injected Retrofit, so inject
        // must have run before this.
        mainViewModel = MainViewModel(retrofit.create(APIService::class.java))
        searchViewModel = SearchViewModel(retrofit.create(APIService::class.java))
        getData()
        try {
            // Throws when listImage is null or currentPosition is out of its range; the catch then
            // skips the first similar request, and the sheet stays empty until the page changes.
            imageIdForGetSimilar = listImage!![currentPosition].id
            getDataSimilar()
            Log.e("iddddddddddddddd", imageIdForGetSimilar!!)
        } catch (e: Exception) {
        }
    }

    override fun inject() {
        (mActivity.application as MyApplication).applicationComponent.inject(this)
    }


    /**
     * Wires every button, the pager's page changes and the bottom sheet's state changes; it
     * depends on sheetBehavior from initView.
     */
    override fun setClickListener() {
        requireView().findViewById<RichView>(R.id.btnSimilar).setOnClickListener {
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        requireView().findViewById<ImageView>(R.id.btnPullUp).setOnClickListener {
            sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The close row is hidden before collapsing; the sheet callback later makes it visible
        // again only when the sheet is fully expanded.
        requireView().findViewById<ImageView>(R.id.imgCloseSheet).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.layoutCloseSimilar).visibility =
                View.GONE
            sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            mActivity.onBackPressed()
        }

        // The dialog reports the user's choice back through this fragment's onClickToLockScreen,
        // onClickToMainScreen or onClickToBoth.
        requireView().findViewById<RichText>(R.id.btnSetImage).setOnClickListener {
            try {
                val dialog = OptionDialog()
                dialog.setOnClick(this)
                dialog.show(childFragmentManager, "")
            } catch (e: Exception) {
            }
        }
        requireView().findViewById<RichView>(R.id.btnDownload).setOnClickListener {
            // The request branch is taken only when both storage permissions are denied; the
            // answer arrives in onRequestPermissionsResult under code 234, which opens the
            // download dialog if granted.
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    234
                )
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    234
                )
            } else {
                showDownloadDialog()
            }
        }

        requireView().findViewById<ViewPager>(R.id.vpContent).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each newly shown page refreshes the favorite buttons, may load the next pager page,
            // and restarts the similar list for that image.
            override fun onPageSelected(position: Int) {
                checkImageIsFavorite(position)
                // Selecting the last item triggers the next page, e.g. with 30 images loaded,
                // reaching position 29 asks for offset 30.
                if (listImage != null && position == listImage!!.size - 1) {
                    getData()
                }
                mActivity.logEvent("VIEW_PHOTO")
                imageIdForGetSimilar = listImage!![position].id
                // Similar results restart from the first page for every newly selected image,
                // even while a page for the last one is pending.
                offsetSimilar = 0
                canLoadMoreSimilar = true
                getDataSimilar()
            }
        })

        // The Gson round trip copies every field whose JSON name matches from Image into a new
        // Favorite before storing it.
        requireView().findViewById<ImageView>(R.id.btnFavorite).setOnClickListener {
            val list = listImage!!
            val image = list[requireView().findViewById<ViewPager>(R.id.vpContent).currentItem]
            val favoriteImg = Gson().fromJson(Gson().toJson(image), Favorite::class.java)
            MyApplication.get().database.wallpaperDao().insertFavorite(favoriteImg)
            // The buttons are switched directly instead of querying the database again.
            favoriteImage()
        }

        requireView().findViewById<ImageView>(R.id.btnUnFavorite).setOnClickListener {
            val list = listImage!!
            val image = list[requireView().findViewById<ViewPager>(R.id.vpContent).currentItem]
            val favoriteImg = Gson().fromJson(Gson().toJson(image), Favorite::class.java)
            // The row to delete is built the same way as when inserting, from the image currently
            // shown in the pager.
            MyApplication.get().database.wallpaperDao().deleteFavorite(favoriteImg)
            unFavoriteImage()
        }

        requireView().findViewById<ImageView>(R.id.btnShare).setOnClickListener {
            // Same permission rule as download, but the answer comes back under code 123, which
            // starts the share if granted.
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    123
                )
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    123
                )
            } else {
                showProgress(mActivity.getString(R.string.preparing_photo_to_share))
                ShareImage().execute()
            }
        }

        // The dialog gets the image at the pager's current item, or null when there is no list.
        requireView().findViewById<ImageView>(R.id.btnInfo).setOnClickListener {
            val dialog = InformationDialog()
            dialog.setImage(
                listImage?.get(
                    requireView().findViewById<ViewPager>(R.id.vpContent).currentItem
                )
            )
            dialog.show(childFragmentManager, "")
        }
        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The close row is visible only while the sheet is fully expanded; every other
                // state, including while it is being dragged, makes it invisible.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    requireView().findViewById<RelativeLayout>(R.id.layoutCloseSimilar).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.layoutCloseSimilar).visibility =
                        View.INVISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })
    }

    /**
     * Shows unfavorite when the database has a favorite with this image's id, and favorite
     * otherwise.
     */
    private fun checkImageIsFavorite(position: Int) {
        try {
            if (MyApplication.get().database.wallpaperDao()
                    .getFavoriteFromId(listImage!![position].id) != null
            ) {
                requireView().findViewById<ImageView>(R.id.btnFavorite).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.btnUnFavorite).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.btnFavorite).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.btnUnFavorite).visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Lets the user pick one of the current image's variations and downloads that variation's url.
     */
    private fun showDownloadDialog() {
        val dialog = OptionDownloadDialog()
        dialog.setCallback(object : OnClickVariant {
            override fun onClickVariant(item: VariationItem) {
                // The file name joins the image id and the chosen resolution, e.g. id abc at 1080
                // x 1920 gives "abc - (1080 x 1920).jpg".
                download(
                    item.url,
                    "${listImage?.get(
                        requireView().findViewById<ViewPager>(R.id.vpContent).currentItem
                    )?.id} - (${item.resolution.width} x ${item.resolution.height}).jpg"
                )
            }
        })
        dialog.setVariation(
            listImage?.get(
                requireView().findViewById<ViewPager>(R.id.vpContent).currentItem
            )?.variations
        )
        dialog.show(childFragmentManager, "")
    }

    private fun favoriteImage() {
        requireView().findViewById<ImageView>(R.id.btnFavorite).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.btnUnFavorite).visibility = View.VISIBLE
    }

    private fun unFavoriteImage() {
        requireView().findViewById<ImageView>(R.id.btnFavorite).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.btnUnFavorite).visibility = View.GONE
    }

    /**
     * Sends the stored image to any app that accepts a shared PNG stream.
     */
    fun shareImageUri(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            startActivity(intent)
        } catch (e: Exception) {
            try {
                mActivity.logEvent("SHARE_EXCEPTION", e.message)
            } catch (ex: Exception) {
            }
            e.printStackTrace()
        }
    }

    /**
     * Loads the image as a Bitmap, saves it to the device's image store and shares the URI that
     * the store returns.
     */
    fun getImageUri(linkImage: String?) {
        try {
            Glide.with(mActivity)
                .asBitmap()
                .load(linkImage)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The share progress dialog opened by the share button is closed here or
                        // in onLoadFailed, whichever runs.
                        progressDialog?.dismiss()
                        // insertImage returns the new entry's content URI as a string, or null
                        // when nothing could be stored.
                        val path =
                            MediaStore.Images.Media.insertImage(
                                mActivity.contentResolver,
                                resource,
                                "Title",
                                null
                            )
                        // Nothing was saved, so there is nothing to share.
                        if (path == null) return onLoadFailed(null)
                        shareImageUri(Uri.parse(path))
                        mActivity.logEvent("SHARE_SUCCESS")
                    }

                    // Used both for Glide load failures and for a failed store insert, so the user
                    // sees the same share-failed dialog in both cases.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        try {
                            progressDialog?.dismiss()
                            NotifiDialog.newInstance(
                                mActivity.getString(R.string.share_fail),
                                mActivity.getString(R.string.ok),
                                NotifiDialog.ClickButton {

                                }
                            ).show(childFragmentManager, "")
                        } catch (e: Exception) {
                        }
                        try {
                            // errorDrawable can be null here; toString on it then throws, which
                            // the catch absorbs, so no event is logged.
                            mActivity.logEvent("GET_BITMAP_FAIL", errorDrawable.toString())
                        } catch (e: Exception) {
                        }
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This picks the request by source. Search results and category lists page with limit 30 and
     * the current offset, one page at a time. Notification images are fetched by ids, which
     * ignores canLoadMore and loadMoreAble. All requests use the fixed size 1080 x 2340.
     */
    protected open fun getData() {
        // Only the source set by setData decides the request; it never changes while the fragment
        // lives.
        if (presentImageType == "SEARCH") {
            if (canLoadMore && loadMoreAble && searchViewModel != null) {
                // The flag is cleared before the call so that another page change or scroll cannot
                // ask for the same offset again before an answer arrives.
                canLoadMore = false
                searchViewModel?.search(
                    "1080",
                    "2340",
                    catId,
                    sortBy,
                    typeToGetImage,
                    "30",
                    offset,
                    keyword
                )
            }
        } else {
            if (isFromNotification) {
                if (mainViewModel != null) {
                    // This path keeps no paging flag, so every call asks again for the same ids.
                    mainViewModel!!.getImagesByIds(
                        "1080",
                        "2340",
                        ids
                    )
                }
            } else {
                if (canLoadMore && loadMoreAble && mainViewModel != null) {
                    canLoadMore = false
                    mainViewModel?.getImagesByCatId(
                        "1080", "2340", catId, sortBy,
                        typeToGetImage, "30", offset
                    )
                }
            }
        }
    }

    /**
     * Asks for the next page of images similar to imageIdForGetSimilar, starting at offsetSimilar.
     */
    private fun getDataSimilar() {
        if (canLoadMoreSimilar) {
            // No other similar page is asked for until this one answers or fails.
            canLoadMoreSimilar = false
            // The answer or failure comes back through similarRepos or failRepos, whose observers
            // set canLoadMoreSimilar again.
            mainViewModel?.getSimilar(
                "1080", "2340",
                "30",
                offsetSimilar,
                imageIdForGetSimilar,
                false
            )
        }
    }

    /**
     * Registers all observers on the fragment's lifecycle; each pager observer replaces the list
     * on a first page and appends otherwise, then moves offset on.
     */
    override fun setObserver() {
        mainViewModel?.repos?.observe(this, Observer {
            // An answer for offset 0 is a first page, so it replaces the list instead of adding to
            // it.
            if (it.offset == 0) {
                listImage?.clear()
            }
            listImage?.addAll(it.items!!)
            imageAdapter?.notifyDataSetChanged()
            canLoadMore = true
            // Moves by the count actually received, e.g. a first page of 30 gives offset 30 and
            // the next page of 12 gives 42.
            offset += it.items?.size!!
        })

        // A failed request reopens both the pager and the similar paging, so the next scroll or
        // page change retries.
        mainViewModel?.failRepos?.observe(this, Observer {
            canLoadMore = true
            canLoadMoreSimilar = true
        })

        searchViewModel?.repos?.observe(this, Observer {
            if (it.offset == 0) {
                listImage?.clear()
            }
            listImage?.addAll(it.items!!)
            imageAdapter?.notifyDataSetChanged()
            canLoadMore = true
            offset += it.items?.size!!
        })

        searchViewModel?.failRepos?.observe(this, Observer {
            // A failed search reopens only the pager's paging; the similar flag is handled by the
            // main view model's observers.
            canLoadMore = true
        })

        mainViewModel?.similarRepos?.observe(this, Observer {
            // A page asked for by the similar detail's pager grows the pager, not the sheet.
            if (it.isLoadForSlide) {
                listImage?.addAll(it.items)
                imageAdapter?.notifyDataSetChanged()
                canLoadMore = true
                offset += it.items.size
                return@Observer
            }
            // The similar list starts over on a first page, which matches onPageSelected resetting
            // offsetSimilar to 0.
            if (it.offset == 0) listImageSimilar.clear()
            listImageSimilar.addAll(it.items)
            similarImageAdapter?.notifyDataSetChanged()
            canLoadMoreSimilar = true
            // Moves the similar start by the count received, e.g. two pages of 30 leave
            // offsetSimilar at 60.
            offsetSimilar += it.items.size
        })

        // Same handling as the category and search results, for the images looked up by ids.
        mainViewModel?.specificRepos?.observe(this, Observer {
            if (it.offset == 0) {
                listImage?.clear()
            }
            listImage?.addAll(it.items!!)
            imageAdapter?.notifyDataSetChanged()
            canLoadMore = true
            offset += it.items?.size!!
        })
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so the
     * wallpaper is written off the main thread and the toast is shown on it.
     */
    fun setLockScreen(bitmap: Bitmap) {
        object : AsyncTask<Void, Void, Boolean>() {

            /**
             * The success message and event are shown only when setBitmap returned without
             * throwing; otherwise the error message is.
             */
            override fun onPostExecute(result: Boolean) {
                super.onPostExecute(result)
                try {
                    progressDialog?.dismiss()
                    if (!result) return showToast(mActivity.getString(R.string.set_wallpaper_error))
                    Toast.makeText(
                        mActivity,
                        mActivity.getString(R.string.set_image_as_lock_screen_successfully),
                        Toast.LENGTH_LONG
                    ).show()
                    mActivity.logEvent("SET_LOCK_WALLPAPER_SUCCESS")
                } catch (e: Exception) {
                }
            }

            override fun doInBackground(vararg params: Void?): Boolean {
                try {
                    // From API 24 the bitmap goes only to the lock screen; below that the
                    // single-argument call is used, which has no lock-only target.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager!!.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                        );
                    } else {
                        wallpaperManager!!.setBitmap(bitmap);
                    }
                    // Because insertToRecent sits inside the same try, a failure while recording
                    // the image also returns false.
                    insertToRecent();
                } catch (e: Exception) {
                    return false
                }
                return true
            }
        }.execute()
    }

    /**
     * Writes the same bitmap first as the home wallpaper and then as the lock wallpaper, on one
     * worker thread.
     */
    fun setBothScreen(bitmap: Bitmap) {
        object : AsyncTask<Void, Void, Boolean>() {

            override fun onPostExecute(result: Boolean) {
                super.onPostExecute(result)
                try {
                    progressDialog?.dismiss()
                    if (!result) return showToast(mActivity.getString(R.string.set_wallpaper_error))
                    Toast.makeText(
                        mActivity,
                        mActivity.getString(R.string.set_as_both_success),
                        Toast.LENGTH_LONG
                    ).show()
                    // Both success events are logged, since one task set both screens.
                    mActivity.logEvent("SET_LOCK_WALLPAPER_SUCCESS")
                    mActivity.logEvent("SET_HOME_WALLPAPER_SUCCESS")
                } catch (e: Exception) {
                }
            }

            override fun doInBackground(vararg params: Void?): Boolean {
                try {
                    // From API 24 the first call targets only the home screen; below API 24 both
                    // calls use the single-argument form with the same bitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager!!.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM
                        );
                    } else {
                        wallpaperManager!!.setBitmap(bitmap);
                    }
                    // The lock screen is written only after the home write returned, so if the
                    // home write throws, the lock write is never tried.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager!!.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                        );
                    } else {
                        wallpaperManager!!.setBitmap(bitmap);
                    }
                    insertToRecent();
                } catch (e: Exception) {
                    Log.e("", "");
                    return false
                }
                return true
            }
        }.execute()
    }

    /**
     * Same as setLockScreen, but from API 24 it targets only the home screen.
     */
    fun setHomeScreen(bitmap: Bitmap) {
        object : AsyncTask<Void, Void, Boolean>() {

            override fun onPostExecute(result: Boolean) {
                super.onPostExecute(result)
                try {
                    progressDialog?.dismiss()
                    if (!result) return showToast(mActivity.getString(R.string.set_wallpaper_error))
                    Toast.makeText(
                        mActivity,
                        mActivity.getString(R.string.set_image_as_main_screen_success),
                        Toast.LENGTH_LONG
                    ).show()
                    mActivity.logEvent("SET_HOME_WALLPAPER_SUCCESS")
                } catch (e: Exception) {
                }
            }

            override fun doInBackground(vararg params: Void?): Boolean {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        wallpaperManager!!.setBitmap(
                            bitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM
                        );
                    } else {
                        wallpaperManager!!.setBitmap(bitmap);
                    }
                    insertToRecent();
                } catch (e: Exception) {
                    Log.e("", "");
                    return false
                }
                return true
            }
        }.execute()
    }

    /**
     * Each choice uses the adapted variation's url of the page shown at the moment of the click.
     */
    override fun onClickToLockScreen() {
        getBitmapFromImageLink(
            listImage!![requireView().findViewById<ViewPager>(R.id.vpContent).currentItem].variations.adapted.url,
            LOCK_SCREEN_TYPE
        )
    }

    override fun onClickToBoth() {
        getBitmapFromImageLink(
            listImage!![requireView().findViewById<ViewPager>(R.id.vpContent).currentItem].variations.adapted.url,
            BOTH_TYPE
        )
    }

    override fun onClickToMainScreen() {
        getBitmapFromImageLink(
            listImage!![requireView().findViewById<ViewPager>(R.id.vpContent).currentItem].variations.adapted.url,
            HOME_SCREEN_TYPE
        )
    }

    /**
     * Opens the progress dialog, loads the link as a Bitmap and hands it to the setter for the
     * chosen screen type.
     */
    private fun getBitmapFromImageLink(link: String, type: Int) {
        // The progress dialog is closed later, in the setter's onPostExecute or in onLoadFailed
        // below.
        showProgress(mActivity.getString(R.string.setting_wallpaper))
        Glide.with(mActivity)
            .asBitmap()
            .load(link)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Example: type 1 sets the lock screen, 0 the home screen, and 2 or any other
                    // value both.
                    if (type == LOCK_SCREEN_TYPE) {
                        setLockScreen(resource)
                    } else if (type == HOME_SCREEN_TYPE) {
                        setHomeScreen(resource)
                    } else {
                        setBothScreen(resource)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    progressDialog?.dismiss()
                    NotifiDialog.newInstance(
                        mActivity.getString(R.string.set_wallpaper_error),
                        mActivity.getString(R.string.ok),
                        NotifiDialog.ClickButton {
                            // Pressing OK on the failure dialog clicks the download button, which
                            // leads to the permission check and download dialog.
                            requireView().findViewById<RichView>(R.id.btnDownload)
                                .performClick()
                        }
                    ).show(childFragmentManager, "")
                    try {
                        mActivity.logEvent("GET_BITMAP_FAIL", errorDrawable.toString())
                    } catch (e: Exception) {
                    }
                }

            })
    }

    /**
     * Stores a copy of the pager's current image in the recent table; it is called from the
     * wallpaper tasks' worker threads.
     */
    private fun insertToRecent() {
        val recentImg = Gson().fromJson(
            Gson().toJson(listImage!![requireView().findViewById<ViewPager>(R.id.vpContent).currentItem]),
            Recent::class.java
        )
        MyApplication.get().database.wallpaperDao().insertRecent(recentImg)
    }

    /**
     * Resumes a share or download once the permission prompt started by the matching button is
     * answered.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // Only the first grant result is checked; a denial does nothing further.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showProgress(mActivity.getString(R.string.preparing_photo_to_share))
                ShareImage().execute()
            }
        } else if (requestCode == 234) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showDownloadDialog()
            }
        }
    }

    /**
     * Shows a progress dialog that downloads url under the given file name and reports the outcome
     * in a notice dialog.
     */
    private fun download(url: String, name: String) {
        val dialog = DownloadingDialog()
        dialog.setUrl(url, name)
        dialog.setDownloadListener(object : DownloadingDialog.DownloadListener {
            override fun onDownloadComplete() {
                NotifiDialog.newInstance(
                    mActivity.getString(R.string.download_success),
                    mActivity.getString(R.string.ok),
                    NotifiDialog.ClickButton {

                    }
                ).show(childFragmentManager, "")
                // Only success logs an event; an error only shows the failure notice.
                mActivity.logEvent("DOWNLOAD_SUCCESS")
            }

            override fun onDownloadError() {
                NotifiDialog.newInstance(
                    mActivity.getString(R.string.download_fail),
                    mActivity.getString(R.string.ok),
                    NotifiDialog.ClickButton {

                    }
                ).show(childFragmentManager, "")
            }
        })
        // The user cannot close the dialog with back or an outside tap while it is downloading.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "")
    }

    /**
     * Only starts the Glide load in getImageUri from a worker thread; the save and share happen
     * later in Glide's callbacks, not in this task.
     */
    inner class ShareImage() : AsyncTask<String, Int, String>() {

        override fun doInBackground(vararg string: String?): String? {
            val list = listImage!!
            getImageUri(list[requireView().findViewById<ViewPager>(R.id.vpContent).currentItem]
                .variations.adapted.url)
            // Returns null right after starting the load, so onPostExecute receives null and does
            // nothing beyond the base call.
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
        }

    }

    /**
     * The layout must contain every view id this class looks up through requireView.
     */
    override fun getLayoutRes() = R.layout.fragment_detail_image
}
