/*
 * Binding for item_product_analog_card. inflate inflates the layout, adds it to a parent if asked,
 * then calls bind. bind casts the root to LinearLayout and finds the image, title, description,
 * price and add button. requireViewById throws IllegalArgumentException for any missing id, so a
 * binding never holds a missing view.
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
 * A strict analog card (image, title, description, price, add-to-cart button).
 * Binding of layout item_product_analog_card: the views the product screen's row binder uses.
 */
class AnalogCardBinding(
    val rootView: LinearLayout,
    val cardView: LinearLayout,
    val imageView: ImageView,
    val titleView: TextView,
    val descriptionView: TextView,
    val priceView: TextView,
    val addButton: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AnalogCardBinding {
            val root = inflater.inflate(R.layout.item_product_analog_card, parent, false)
            // The safe call skips adding when parent is null, even if attachToParent is set.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AnalogCardBinding {
            val root = view as LinearLayout
            // cardView and rootView are the same LinearLayout, so a click listener or background
            // set on either applies to the whole card.
            return AnalogCardBinding(
            rootView = root,
            cardView = root,
            imageView = root.requireViewById<ImageView>(R.id.pac_image_view),
            titleView = root.requireViewById<TextView>(R.id.pac_title_view),
            descriptionView = root.requireViewById<TextView>(R.id.pac_description_view),
            priceView = root.requireViewById<TextView>(R.id.pac_price_view),
            addButton = root.requireViewById<TextView>(R.id.pac_add_button),
            )
        }
    }
}
