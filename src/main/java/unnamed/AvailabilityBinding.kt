/*
 * Binds the product availability row's layout. inflate creates the view tree and passes it to
 * bind, which takes the root as a LinearLayout and looks up twelve child views by id. The views
 * are found once at bind time and kept as properties, so the row binder reads them without further
 * lookups.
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
 * The price section of an available product: price, average price, availability lines.
 * Binding of layout item_product_availability: the views the product screen's row binder uses.
 */
class AvailabilityBinding(
    val rootView: LinearLayout,
    val averagePriceView: TextView,
    val averagePriceLink: TextView,
    val availabilityText: TextView,
    val byReceiptView: TextView,
    val firstItemContainer: LinearLayout,
    val firstItemIcon: ImageView,
    val firstItemTitle: TextView,
    val firstItemSubtitle: TextView,
    val secondItemContainer: LinearLayout,
    val secondItemIcon: ImageView,
    val secondItemTitle: TextView,
    val secondItemSubtitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates without attaching and adds the root afterwards, because inflate with attach set
         * to true would return the parent instead of the row root that bind expects. With a null
         * parent nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AvailabilityBinding {
            val root = inflater.inflate(R.layout.item_product_availability, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AvailabilityBinding {
            // The layout's root must be a LinearLayout; any other root fails here with a
            // ClassCastException.
            val root = view as LinearLayout
            // requireViewById throws IllegalArgumentException for an id with no matching view, so
            // a layout lacking any of these views fails at bind rather than later.
            return AvailabilityBinding(
            rootView = root,
            averagePriceView = root.requireViewById<TextView>(R.id.pav_average_price_view),
            averagePriceLink = root.requireViewById<TextView>(R.id.pav_average_price_link),
            availabilityText = root.requireViewById<TextView>(R.id.pav_availability_text),
            byReceiptView = root.requireViewById<TextView>(R.id.pav_by_receipt_view),
            firstItemContainer = root.requireViewById<LinearLayout>(R.id.pav_first_item_container),
            firstItemIcon = root.requireViewById<ImageView>(R.id.pav_first_item_icon),
            firstItemTitle = root.requireViewById<TextView>(R.id.pav_first_item_title),
            firstItemSubtitle = root.requireViewById<TextView>(R.id.pav_first_item_subtitle),
            secondItemContainer = root.requireViewById<LinearLayout>(R.id.pav_second_item_container),
            secondItemIcon = root.requireViewById<ImageView>(R.id.pav_second_item_icon),
            secondItemTitle = root.requireViewById<TextView>(R.id.pav_second_item_title),
            secondItemSubtitle = root.requireViewById<TextView>(R.id.pav_second_item_subtitle),
            )
        }
    }
}
