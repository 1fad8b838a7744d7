/*
 * Opens a search screen for a given keyword. startScreen stores the keyword under the "DATA"
 * extra, getDataFromIntent reads it back, and initFragment passes it to a new SearchFragment shown
 * in mainFrame. initFragment needs getDataFromIntent to have run first.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.search.view

import android.content.Context
import android.content.Intent

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivitySearchBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.lisener.CloseAds

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    /**
     * Stays null when the extra is missing or a null keyword was passed.
     */
    private var keyword:String?=null
    override fun getDataFromIntent() {
        keyword = intent.getStringExtra("DATA")
    }

    override fun initFragment(): BaseFragment<*> {
        val fragment = SearchFragment()
        // If the intent has not been read yet, the fragment gets null.
        fragment.setKeyword(keyword)
        return fragment
    }
    override fun onBackPressed() {
        // Leave the screen only after the full-screen ad is closed
        MyApplication.get().showFullAds(object :CloseAds{
            override fun onCloseAds() {
                // The qualified super skips this override, so closing the ad does not show another
                // ad in a loop.
                super@SearchActivity.onBackPressed()
            }
        })
    }
    companion object{
        fun startScreen(context: Context, keyword:String?){
            val intent = Intent(context,SearchActivity::class.java)
            // This key must match the one read in getDataFromIntent.
            intent.putExtra("DATA",keyword)
            context.startActivity(intent)
        }
    }
    override fun doAfterOnCreate() {
    }

    override fun getFrame(): Int {
        return R.id.mainFrame
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_search
    }
}
