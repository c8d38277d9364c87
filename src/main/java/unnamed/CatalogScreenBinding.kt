/*
 * Hand-written view bindings for the catalog root screen and its search bar, built the same way:
 * inflate without attaching, optionally add to the parent, then bind. Each view is found by id
 * through need, which searches the root and its descendants and throws NullPointerException naming
 * the missing resource. The action panel has no binding class of its own, so it is wrapped in an
 * anonymous ViewBinding whose root is that panel.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ru.talvira.app.R

/** Views of R.layout.catalog_screen that the catalog root screen uses. */
class CatalogScreenBinding(
    private val rootView: CoordinatorLayout,
    val appBar: AppBarLayout,
    val toolbar: Toolbar,
    val searchBar: CatalogSearchBarBinding,
    val bannerContainer: FrameLayout,
    val refreshLayout: SwipeRefreshLayout,
    val categoryList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CatalogScreenBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CatalogScreenBinding {
            val root = inflater.inflate(R.layout.catalog_screen, parent, false)
            // When attachToParent is true, parent must be non-null, or the !! throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * The root must be a CoordinatorLayout, and every id must exist somewhere under it.
         */
        @JvmStatic
        fun bind(root: View) = CatalogScreenBinding(
            root as CoordinatorLayout,
            root.need(R.id.app_bar),
            root.need(R.id.toolbar),
            CatalogSearchBarBinding.bind(root.need(R.id.search_bar)),
            root.need(R.id.banner_container),
            root.need(R.id.refresh_layout),
            root.need(R.id.category_list),
        )
    }
}

/** The search field of the catalog root with its filter and sort actions (R.layout.catalog_search_bar). */
class CatalogSearchBarBinding(
    private val rootView: View,
    val editSearch: EditText,
    val btnClearSearch: View,
    val actionPanel: ViewBinding,
    val btnOpenFilter: View,
    val btnSort: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): CatalogSearchBarBinding {
            // The panel is found first so the anonymous binding below can capture it as its root.
            val panel = root.need<View>(R.id.action_panel)
            return CatalogSearchBarBinding(
                root,
                root.need(R.id.edit_search),
                root.need(R.id.btn_clear_search),
                object : ViewBinding {
                    // This binding does nothing but return the panel, so callers reach the panel's
                    // children through it by id.
                    override fun getRoot(): View = panel
                },
                root.need(R.id.btn_open_filter),
                root.need(R.id.btn_sort),
            )
        }
    }
}

/** The view with the id under this root; a missing one fails as generated bindings do. */
internal fun <T : View> View.need(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
