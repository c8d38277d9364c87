/*
 * Hand-written view bindings for a category screen, its search bar and its banner row. inflate
 * inflates the layout without attaching it, adds it to the parent only when asked, and then binds
 * it. bind looks up each view by id through need, which throws when an id is missing. The search
 * bar's views are looked up under the search_bar view, not under the whole screen.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/** Views of R.layout.catalog_item_screen: a category's (or subcategory list's) screen. */
class CatalogItemBinding(
    private val rootView: CoordinatorLayout,
    val toolbar: Toolbar,
    val searchBar: CatalogItemSearchBarBinding,
    val refreshLayout: SwipeRefreshLayout,
    val list: RecyclerView,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CatalogItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CatalogItemBinding {
            // Passing false keeps the returned view the layout's root rather than the parent,
            // while the parent still supplies the layout params.
            val root = inflater.inflate(R.layout.catalog_item_screen, parent, false)
            // When attachToParent is true, parent must be non-null, or this throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * root must be a CoordinatorLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(root: View) = CatalogItemBinding(
            root as CoordinatorLayout,
            root.need(R.id.toolbar),
            CatalogItemSearchBarBinding.bind(root.need(R.id.search_bar)),
            root.need(R.id.refresh_layout),
            root.need(R.id.list),
        )
    }
}

/** The search bar of a category screen (R.layout.catalog_item_search_bar). */
class CatalogItemSearchBarBinding(
    private val rootView: View,
    val backButton: View,
    val searchField: EditText,
    val clearButton: View,
    val favoritesButton: View,
    val cartButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = CatalogItemSearchBarBinding(
            root,
            root.need(R.id.back_button),
            root.need(R.id.search_field),
            root.need(R.id.clear_button),
            root.need(R.id.favorites_button),
            root.need(R.id.cart_button),
        )
    }
}

/** One banner row in a category's list (R.layout.item_category_banner). */
class CategoryBannerBinding(private val rootView: View, val image: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CategoryBannerBinding {
            val root = inflater.inflate(R.layout.item_category_banner, parent, false)
            if (attachToParent) parent!!.addView(root)
            // The banner row has only its image view, so it is bound here without a separate bind.
            return CategoryBannerBinding(root, root.need(R.id.banner_image))
        }
    }
}
