/*
 * Holds the grid card's views (image, favourite mark, title, price and cart button), which bind
 * looks up in the inflated layout. Every lookup uses requireViewById, so either the binding is
 * complete or construction throws on the first absent id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.talvira.app.R

/**
 * A similar product card in the grid.
 * Binding of layout item_product_grid_card: the views the product screen's row binder uses.
 */
class ProductGridCardBinding(
    val rootView: LinearLayout,
    val imageView: ImageView,
    val favoriteView: ImageView,
    val titleView: TextView,
    val priceView: TextView,
    val cartButton: TextView,
) : ViewBinding {

    /**
     * Returns the LinearLayout that bind was given.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductGridCardBinding {
            // The card is inflated unattached, so its own root is returned; parent only supplies
            // layout params.
            val root = inflater.inflate(R.layout.item_product_grid_card, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ProductGridCardBinding {
            // A root other than a LinearLayout fails this cast with ClassCastException.
            val root = view as LinearLayout
            return ProductGridCardBinding(
            rootView = root,
            imageView = root.requireViewById<ImageView>(R.id.pgc_image_view),
            favoriteView = root.requireViewById<ImageView>(R.id.pgc_favorite_view),
            titleView = root.requireViewById<TextView>(R.id.pgc_title_view),
            priceView = root.requireViewById<TextView>(R.id.pgc_price_view),
            cartButton = root.requireViewById<TextView>(R.id.pgc_cart_button),
            )
        }
    }
}
