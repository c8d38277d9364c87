/*
 * Binds a pickup pharmacy row that may show a round icon. Title and price are filled as in
 * PickupPharmViewBinder, and the pick button is wired to a PickupPharmWithIconClickHandler. The
 * icon block is shown only when the item has an image URL.
 */
package ru.cyrafen.talvira.screens.cart

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

class PickupPharmWithIconViewBinder(val screen: MapScreen) : Function4<View, CommonRecyclerViewAdapter< in MapScreen.PickupPharm>, Int, MapScreen.PickupPharm, Unit> {

    override operator fun invoke(itemView: View, adapter: CommonRecyclerViewAdapter< in MapScreen.PickupPharm>, position: Int, itemData: MapScreen.PickupPharm) {

        itemView.findViewById<TextView>(R.id.pickup_pharm)?.let { title ->
            title.text = itemData.title
            title.updateTypeface()
        }

        itemView.findViewById<TextView>(R.id.pickup_price)?.let { priceView ->
            priceView.text = priceView.context.formatPrice(itemData.price)
            priceView.updateTypeface()
        }

        screen.setupPickButton(itemView, itemData.active, itemData.minPrice, itemData.pickupText, PickupPharmWithIconClickHandler(this, itemData))


        // A null, empty or whitespace-only URL counts as no icon.
        val noIcon = itemData.imageUrl.isNullOrBlank()

        itemView.childShow(R.id.pickup_pharm_icon_block, !noIcon)

        if(!noIcon) {
            // Glide loads the parsed URL into the image with a circle crop. If the icon view is
            // missing, the load is skipped.
            itemView.findViewById<ImageView>(R.id.pickup_pharm_icon)?.let { image ->
                Glide.with(image.context).load(Uri.parse(itemData.imageUrl)).apply(RequestOptions.circleCropTransform()).into(image)
            }
        }
    }
}
