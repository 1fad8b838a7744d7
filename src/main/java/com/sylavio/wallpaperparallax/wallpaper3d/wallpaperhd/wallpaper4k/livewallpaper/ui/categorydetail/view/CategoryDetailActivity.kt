/*
 * Shows one Category that a caller passes in as a serialized intent extra, handing it to a
 * CategoryDetailFragment that BaseActivity hosts in mainFrame. It also makes the status bar
 * transparent with content drawn beneath it. It loads an adaptive banner into ad_view_container
 * once that view has had its first layout, sizing the banner from the container width. The
 * banner's AdView follows the activity's pause, resume and destroy, and back presses wait for a
 * full-screen ad to close.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.categorydetail.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityCategoryDetailBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.CloseAds
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.category.Category
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class CategoryDetailActivity : BaseActivity<ActivityCategoryDetailBinding>() {
    /**
     * Filled from the intent by getDataFromIntent and passed on in initFragment.
     */
    private var category: Category? = null
    private lateinit var adView: AdView
    /**
     * Guards loadBanner so it runs on the first global layout only; later layout passes leave the
     * loaded banner alone.
     */
    private var initialLayoutComplete = false

    override fun getFrame(): Int {
        return R.id.mainFrame
    }

    companion object {
        fun startScreen(context: Context, category: Category?) {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            // The key must match the one read in getDataFromIntent.
            intent.putExtra("CATEGORY", category)
            context.startActivity(intent)
        }
    }

    override fun getDataFromIntent() {
        // Category travels as a Serializable extra, so the value is cast back after reading.
        category = getIntent().getSerializableExtra("CATEGORY") as Category
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_category_detail
    }

    override fun initFragment(): BaseFragment<*> {
        val categoryDetailFragment = CategoryDetailFragment()
        // Uses whatever category holds at this point, so getDataFromIntent has to have run earlier
        // or the fragment gets null.
        categoryDetailFragment.setData(category)
        return categoryDetailFragment
    }

    override fun doFirstMethod() {
        super.doFirstMethod()
        // Translucent status bar
        if (Build.VERSION.SDK_INT in 19..20) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // These flags let the layout extend under the status bar while keeping its insets
            // stable.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        //make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 the translucent flag is cleared again and the bar is painted fully
            // transparent instead.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val win: Window = activity.getWindow()
        val winParams: WindowManager.LayoutParams = win.getAttributes()
        if (on) {
            // For example, flags 0b1000 with bits 0b0010 become 0b1010 here, and the else branch
            // turns 0b1010 back into 0b1000 by masking with the inverted bits; other flags stay
            // untouched.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.setAttributes(winParams)
    }

    override fun doForAds() {
        super.doForAds()
        try {
            //inital ads
            MobileAds.initialize(this, object : OnInitializationCompleteListener {
                override fun onInitializationComplete(initializationStatus: InitializationStatus) {}
            })

            val requestConfiguration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)

            // Since we're loading the banner based on the adContainerView size, we need to wait until this
            // view is laid out before we can get the width.

            adView = AdView(this)

            val adContainerView = findViewById<FrameLayout>(R.id.ad_view_container)
            adContainerView.addView(adView)
            // onGlobalLayout fires on every layout pass and this listener is never removed, hence
            // the initialLayoutComplete check.
            adContainerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!initialLayoutComplete) {
                        initialLayoutComplete = true
                        loadBanner()
                    }
                }
            })
        } catch (ex: Exception) {
            Log.e("", "")
        }
    }

    private val adSize: AdSize
        private get() {
            // Step 2 - Determine the screen width (less decorations) to use for the ad width.
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adContainerView = findViewById<FrameLayout>(R.id.ad_view_container)
            var adWidthPixels = adContainerView.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // The adaptive API takes width in dp: a 1080 px container at density 2.75 gives 392.7,
            // truncated to 392.
            val adWidth = (adWidthPixels / density).toInt()

            // Step 3 - Get adaptive ad size and return for setting on the ad view.
            return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth)
        }

    private fun loadBanner() {
        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        // The size is read from the now laid-out container and set before loadAd.
        adView.adSize = adSize

        // Create an ad request.
        val adRequestBuilder = AdRequest.Builder()

        val adRequest = adRequestBuilder.build()
        adView.loadAd(adRequest)
    }

    override fun onPause() {
        // The banner is paused before the activity pauses, resumed after it resumes, and destroyed
        // before super.onDestroy.
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
            // super.onBackPressed is called only from onCloseAds, so the activity closes after the
            // full-screen ad reports being closed.
            MyApplication.get().showFullAds(object : CloseAds {
                override fun onCloseAds() {
                    super@CategoryDetailActivity.onBackPressed()

                }
            })

    }

    override fun doAfterOnCreate() {

    }
}
