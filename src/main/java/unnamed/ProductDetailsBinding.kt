/*
 * Holds the views of the product details screen: the list under pull-to-refresh, the toolbar and
 * its buttons, the toolbar shadow and the cart button. inflate creates the layout and passes it to
 * bind. bind looks up each view with requireViewById, so a missing id throws instead of leaving a
 * null field.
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
 * Binding of layout screen_product_details: the content list under a pull-to-refresh, the toolbar
 * with the product actions and the cart button.
 */
class ProductDetailsBinding(
    val rootView: FrameLayout,
    val refreshLayout: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val toolbar: LinearLayout,
    val backButton: ImageView,
    val reminderButton: ImageView,
    val shareButton: ImageView,
    val favoriteButton: ImageView,
    val reportButton: ImageView,
    val toolbarShadow: View,
    val cartButton: TextView,
) : ViewBinding {

    /**
     * Returns the FrameLayout that bind received.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * This overload suits a screen root: with no parent, the view gets no layout params from
         * one and is never attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProductDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductDetailsBinding {
            val root = inflater.inflate(R.layout.screen_product_details, parent, false)
            // With a null parent the attach request is skipped rather than failing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProductDetailsBinding {
            // The root must be a FrameLayout; any other root type fails this cast with
            // ClassCastException.
            val root = view as FrameLayout
            // Lookups run in argument order, and the first absent id stops construction with
            // IllegalArgumentException from requireViewById.
            return ProductDetailsBinding(
                rootView = root,
                refreshLayout = root.requireViewById<SwipeRefreshLayout>(R.id.pd_refresh_layout),
                recyclerView = root.requireViewById<RecyclerView>(R.id.pd_recycler_view),
                toolbar = root.requireViewById<LinearLayout>(R.id.pd_toolbar),
                backButton = root.requireViewById<ImageView>(R.id.pd_back_button),
                reminderButton = root.requireViewById<ImageView>(R.id.pd_reminder_button),
                shareButton = root.requireViewById<ImageView>(R.id.pd_share_button),
                favoriteButton = root.requireViewById<ImageView>(R.id.pd_favorite_button),
                reportButton = root.requireViewById<ImageView>(R.id.pd_report_button),
                toolbarShadow = root.requireViewById<View>(R.id.pd_toolbar_shadow),
                cartButton = root.requireViewById<TextView>(R.id.pd_cart_button),
            )
        }
    }
}
