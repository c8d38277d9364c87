/*
 * View binding for one offer row of the pharmacy sheet. inflate builds the layout and bind looks
 * up the title, pickup, price and reserve button children by id, holding them as fields next to
 * the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.talvira.app.R

/** Binding of R.layout.map_offer_item: one offer of the map's pharmacy sheet (PharmacySheetBinder). */
class MapOfferItemBinding(
    private val rootView: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val pickup: TextView,
    @JvmField val price: TextView,
    @JvmField val reserveButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView


    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapOfferItemBinding {
            // The parent is used only for layout params here. With attachToParent true the view is
            // added afterwards, and with a null parent the add is skipped.
            val view = inflater.inflate(R.layout.map_offer_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each lookup is asserted with !!, so a layout without one of the four ids throws a
         * NullPointerException at bind time; a root that is not a LinearLayout throws on the cast.
         */
        @JvmStatic
        fun bind(view: View): MapOfferItemBinding = MapOfferItemBinding(
            view as LinearLayout,
            ViewBindings.findChildViewById(view, R.id.map_offer_title)!!,
            ViewBindings.findChildViewById(view, R.id.map_offer_pickup)!!,
            ViewBindings.findChildViewById(view, R.id.map_offer_price)!!,
            ViewBindings.findChildViewById(view, R.id.map_offer_reserve)!!,
        )
    }
}
