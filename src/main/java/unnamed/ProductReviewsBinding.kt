/*
 * Holds the review screen's views, found by id under a FrameLayout root. Both inflate overloads
 * inflate the layout detached and end in bind. The error layout is exposed only as a binding
 * around its root view, and none of its children are looked up here.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * Binding of layout screen_product_reviews: toolbar, the review list under a pull-to-refresh, the
 * empty state under its own pull-to-refresh ([refreshItem]), the error layout and the loading view.
 */
class ProductReviewsBinding(
    val rootView: FrameLayout,
    val toolbar: LinearLayout,
    val backButton: ImageView,
    val titleView: TextView,
    val refreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val refreshItem: SwipeRefreshLayout,
    val emptyButton: TextView,
    val errorLayout: ViewBinding,
    val loadingView: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Wraps any view as a ViewBinding whose root is that view; bind uses it for the error
         * layout.
         */
        private fun rootOf(view: View) = object : ViewBinding {
            override fun getRoot(): View = view
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProductReviewsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductReviewsBinding {
            // The layout is inflated without attaching, so the returned view is the layout root
            // that bind casts.
            val root = inflater.inflate(R.layout.screen_product_reviews, parent, false)
            // The root is added only when a parent is given; with a null parent this step is
            // skipped.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProductReviewsBinding {
            // Throws ClassCastException if the root is not a FrameLayout.
            val root = view as FrameLayout
            // Each requireViewById throws for a missing id. Both pull-to-refresh views must
            // therefore exist: refreshLayout around the list and refreshItem around the empty
            // state.
            return ProductReviewsBinding(
                rootView = root,
                toolbar = root.requireViewById(R.id.pr_toolbar),
                backButton = root.requireViewById(R.id.pr_back_button),
                titleView = root.requireViewById(R.id.pr_title),
                refreshLayout = root.requireViewById(R.id.pr_refresh_layout),
                recyclerView = root.requireViewById(R.id.pr_recycler_view),
                refreshItem = root.requireViewById(R.id.pr_empty_refresh),
                emptyButton = root.requireViewById(R.id.pr_empty_button),
                errorLayout = rootOf(root.requireViewById(R.id.pr_error)),
                loadingView = root.requireViewById(R.id.pr_loading),
            )
        }
    }
}
