/*
 * Binds one pickup pharmacy row of a CommonRecyclerViewAdapter. It fills the title and formatted
 * price views, then lets MapScreen set up the pick button with a PickupPharmClickHandler tied to
 * this binder and item.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import android.widget.TextView

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

class PickupPharmViewBinder(val screen: MapScreen) : Function4<View, CommonRecyclerViewAdapter< in MapScreen.PickupPharm>, Int, MapScreen.PickupPharm, Unit>{

    override operator fun invoke(itemView: View, adapter: CommonRecyclerViewAdapter< in MapScreen.PickupPharm>, position: Int, itemData: MapScreen.PickupPharm) {

        // Each view lookup is null-safe, so a layout without that id simply skips the step.
        itemView.findViewById<TextView>(R.id.pickup_pharm)?.let {
            it.text = itemData.title

            it.updateTypeface()
        }
        itemView.findViewById<TextView>(R.id.pickup_price)?.let {
            it.text = it.context.formatPrice(itemData.price)

            it.updateTypeface()
        }

        screen.setupPickButton(itemView, itemData.active, itemData.minPrice, itemData.pickupText, PickupPharmClickHandler(this, itemData))
    }
}
