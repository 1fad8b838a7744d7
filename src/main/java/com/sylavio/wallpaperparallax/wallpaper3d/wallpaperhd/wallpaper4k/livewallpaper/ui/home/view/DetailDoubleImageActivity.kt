/*
 * Opens the double-image detail screen. startScreen packs the list of home/lock pairs and the
 * chosen index into the Intent, and getDataFromIntent unpacks them. initFragment then hands both
 * to a DetailDoubleImageFragment shown in the container that getFrame names. The Intent keys must
 * match on both sides, and a missing position falls back to 0.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.view

import android.content.Context
import android.content.Intent
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityDetailDoubleImageBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.doubleimage.DoubleImage

class DetailDoubleImageActivity : BaseActivity<ActivityDetailDoubleImageBinding>() {
    private var listImage: ArrayList<DoubleImage>? = null
    private var position = 0

    companion object {
        fun startScreen(context: Context, listImage: ArrayList<DoubleImage>, position: Int) {
            val intent = Intent(context, DetailDoubleImageActivity::class.java)
                .putExtra("LIST_IMAGE", listImage)
                .putExtra("POSITION", position)
            context.startActivity(intent)
        }
    }

    /**
     * The cast is unchecked because generic types are erased at run time. A missing extra yields
     * null, which the fragment's setData turns into an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDataFromIntent() {
        listImage = intent.getSerializableExtra("LIST_IMAGE") as ArrayList<DoubleImage>?
        position = intent.getIntExtra("POSITION", 0)
    }

    /**
     * Relies on getDataFromIntent having already filled listImage and position.
     */
    override fun initFragment(): BaseFragment<*> {
        val fragment = DetailDoubleImageFragment()
        fragment.setData(listImage, position)
        return fragment
    }

    override fun getLayoutRes() = R.layout.activity_detail_double_image

    override fun getFrame() = R.id.mainFrame

    override fun doAfterOnCreate() {
    }
}
