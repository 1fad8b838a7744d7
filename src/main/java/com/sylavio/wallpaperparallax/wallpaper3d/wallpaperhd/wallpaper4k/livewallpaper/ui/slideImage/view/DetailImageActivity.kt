/*
 * Opens the full-screen image pager and carries its settings through Intent extras. startScreen
 * fills the browse extras. startSimilar sets only the list, the position and the similar flag with
 * its target, so the other fields fall back to null or false. getDataFromIntent reads every extra
 * back, and initFragment then uses those fields to pick the similar subclass or the plain detail
 * fragment and pass it the same settings.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.slideImage.view

import android.content.Context
import android.content.Intent
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseActivity
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.base.BaseFragment
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.databinding.ActivityDetailImageBinding
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.home.model.image.Image
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.ui.similar.ImageSimilarDetailFragment
import java.io.Serializable

class DetailImageActivity : BaseActivity<ActivityDetailImageBinding>() {
    private var listImage: ArrayList<Image>? = null
    private var position = 0
    private var catId: String? = null
    private var types: Array<String>? = null
    private var sortBy: String? = null
    private var presentImageType: String? = null
    private var keyword: String? = null
    /**
     * Defaults to false when the extra is absent, as on the similar path, which never writes
     * LOAD_MORE_ABLE.
     */
    private var loadMoreAble = false
    private var isSimilar = false
    private var similarTo: String? = null

    companion object {
        fun startScreen(
            context: Context, listImage: ArrayList<Image>, position: Int, catId: String?, types: Array<String>?,
            sortBy: String?, presentImageType: String?, keyword: String?, loadMoreAble: Boolean
        ) {
            val intent = Intent(context, DetailImageActivity::class.java)
            // The cast selects the Serializable overload of putExtra, so every Image in the list
            // must be serializable for the extra to be written.
            intent.putExtra("LIST_IMAGE", listImage as Serializable)
            intent.putExtra("POSITION", position)
            intent.putExtra("CAT_ID", catId)
            intent.putExtra("TYPES", types)
            intent.putExtra("SORT_BY", sortBy)
            intent.putExtra("PRESENT_IMAGE_TYPE", presentImageType)
            intent.putExtra("KEYWORD", keyword)
            intent.putExtra("LOAD_MORE_ABLE", loadMoreAble)
            context.startActivity(intent)
        }

        fun startSimilar(context: Context, listImage: ArrayList<Image>, position: Int, similarTo: String?) {
            val intent = Intent(context, DetailImageActivity::class.java)
            intent.putExtra("LIST_IMAGE", listImage as Serializable)
            intent.putExtra("POSITION", position)
            intent.putExtra("SIMILAR", true)
            intent.putExtra("SIMILAR_TO", similarTo)
            context.startActivity(intent)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataFromIntent() {
        // The unchecked cast verifies only that the extra is an ArrayList. A wrong element type
        // would show up later, when an element is used as an Image.
        listImage = intent.getSerializableExtra("LIST_IMAGE") as ArrayList<Image>?
        position = intent.getIntExtra("POSITION", 0)
        catId = intent.getStringExtra("CAT_ID")
        types = intent.getStringArrayExtra("TYPES")
        sortBy = intent.getStringExtra("SORT_BY")
        presentImageType = intent.getStringExtra("PRESENT_IMAGE_TYPE")
        keyword = intent.getStringExtra("KEYWORD")
        loadMoreAble = intent.getBooleanExtra("LOAD_MORE_ABLE", false)
        // Only startSimilar writes SIMILAR, so screens opened through startScreen get the plain
        // detail fragment.
        isSimilar = intent.getBooleanExtra("SIMILAR", false)
        similarTo = intent.getStringExtra("SIMILAR_TO")
    }

    override fun initFragment(): BaseFragment<*> {
        // The similar subclass receives similarTo directly; every other setting goes through
        // setData for both kinds of fragment.
        val fragment = if (isSimilar) ImageSimilarDetailFragment().also { it.similarTo = similarTo } else ImageDetailFragment()
        fragment.setData(catId, types, sortBy, presentImageType, keyword, listImage, position, loadMoreAble, false, null)
        return fragment
    }

    override fun getLayoutRes() = R.layout.activity_detail_image

    override fun getFrame() = R.id.mainFrame

    override fun doAfterOnCreate() {
    }
}
