// The views of fragment_search as View extensions, as the removed Kotlin Android Extensions plugin made them.
package kotlinx.android.synthetic.main.fragment_search.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.R

/**
 * Each property calls findViewById on every access and caches nothing, so hot code should keep the
 * result in a local. On a view without the id, the null result fails the non-null type when
 * accessed.
 */
val View.edtSearch: EditText get() = findViewById(R.id.edtSearch)
val View.tvHaveNoRecent: TextView get() = findViewById(R.id.tvHaveNoRecent)
val View.rclRecentSearch: RecyclerView get() = findViewById(R.id.rclRecentSearch)
val View.btnDeleteHistory: View get() = findViewById(R.id.btnDeleteHistory)
val View.rclTag: RecyclerView get() = findViewById(R.id.rclTag)
/**
 * Looked up under the receiver view, so it finds the rclContent inside that view only.
 */
val View.rclContent: RecyclerView get() = findViewById(R.id.rclContent)
val View.btnBack: View get() = findViewById(R.id.btnBack)
val View.btnClear: View get() = findViewById(R.id.btnClear)
val View.layoutSuggestion: View get() = findViewById(R.id.layoutSuggestion)
