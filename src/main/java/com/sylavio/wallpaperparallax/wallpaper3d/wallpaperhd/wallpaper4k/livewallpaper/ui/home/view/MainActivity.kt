/*
 * Top-level screen of the home section. The base activity asks it for its layout, its container id
 * and its first fragment, and gets a new HomeFragment to show in mainFrame. After creation it
 * calls setUpRemote on the application object, and it reads nothing from its Intent.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view

import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.MyApplication
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityMainBinding

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun initFragment(): BaseFragment<*> {
        return HomeFragment()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_main
    }

    override fun getFrame(): Int {
        return R.id.mainFrame
    }

    override fun doAfterOnCreate() {
        MyApplication.get().setUpRemote()
    }

    override fun getDataFromIntent() {
    }
}
