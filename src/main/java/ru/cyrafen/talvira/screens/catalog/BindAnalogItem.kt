/*
 * Fills one analog row of the product detail list from a CatalogItem: image, title, country and a
 * price label. A tap on the row opens the analogs list screen. Each view lookup is optional, so a
 * layout without one of these ids skips that part.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.CatalogItem
import ru.cyrafen.talvira.utils.childOnClickListener
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter

fun AProductDetailScreen.bindAnalogItem(
    adapter: SimpleRecyclerViewAdapter<CatalogItem>,
    itemView: View,
    position: Int,
    d: CatalogItem
) {
    itemView.findViewById<ImageView>(R.id.analog_image)?.also { v ->
        val vImages = d.images
        // a null or empty list falls back to the placeholder, otherwise
        // only the first image is shown.
        if (vImages != null && vImages.size > 0) {
            Glide.with(v.context).load(vImages[0]).into(v)
        } else {
            v.setImageResource(R.drawable.no_image)
        }
    }
    itemView.findViewById<TextView>(R.id.analog_title)?.also { v -> v.text = d.title }
    itemView.findViewById<TextView>(R.id.analog_country)?.also { v -> v.text = d.country }
    itemView.findViewById<TextView>(R.id.analog_cost)?.also { v ->
        v.text = StringBuilder().run {
            // A whole price drops its decimal part, so 120.0 shows as "120₽" while 120.5 stays
            // "120.5₽".
            if (d.minPrice - d.minPrice.toInt() == 0f) {
                append(d.minPrice.toInt())
            } else {
                append(d.minPrice)
            }
            append('₽')
            toString()
        }
        v.updateTypeface()
    }
    itemView.childOnClickListener(R.id.analog) {
        // The current screen's productTitle and productId are passed along with the tapped item.
        goTo(buildAnalogsListScreen().with(d, productTitle, productId))
    }
}
