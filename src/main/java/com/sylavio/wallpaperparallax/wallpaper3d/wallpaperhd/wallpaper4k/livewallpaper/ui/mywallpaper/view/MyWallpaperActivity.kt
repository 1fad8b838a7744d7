/*
 * Hosts a MyWallpaperFragment in mainFrame and hands it the list type read from the TYPE extra
 * that startScreen writes. getDataFromIntent has to run before initFragment, because the fragment
 * receives the type only once, through setType, when it is built.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.mywallpaper.view

import android.content.Context
import android.content.Intent
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityMyWallpaperBinding

class MyWallpaperActivity : BaseActivity<ActivityMyWallpaperBinding>() {
    private var type: String? = null

    override fun getDataFromIntent() {
        // Null when the activity is started without the extra; the fragment then treats the screen
        // as favorites.
        type = intent.getStringExtra("TYPE")
    }

    override fun initFragment(): BaseFragment<*> {
        val fragment = MyWallpaperFragment()
        // Set before the fragment is returned, so the value is in place before the fragment's view
        // is created.
        fragment.setType(type)
        return fragment
    }

    override fun doAfterOnCreate() {
    }

    override fun getFrame(): Int = R.id.mainFrame

    override fun getLayoutRes(): Int = R.layout.activity_my_wallpaper

    companion object {
        /** type is "FAVORITE" or "RECENT". */
        fun startScreen(context: Context, type: String) {
            val intent = Intent(context, MyWallpaperActivity::class.java)
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }
}
