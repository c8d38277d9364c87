/*
 * Binds one order line in a recycler list: the pair's product info fills the image, description,
 * producer, title and receipt marker, and the pair's price item fills the price and amount. Each
 * view lookup uses a safe call, so a layout lacking one of these views just skips that part. Every
 * text view except the amount gets updateTypeface after its text is set.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.OrderPriceItem
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter
import ru.cyrafen.talvira.utils.buildProductDescription
import ru.cyrafen.talvira.utils.buildProductProducer
import ru.cyrafen.talvira.utils.childShow
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.updateTypeface

internal object ProductItemBinder : (SimpleRecyclerViewAdapter<Pair<ProductInfo?, OrderPriceItem?>>, View, Int, Pair<ProductInfo?, OrderPriceItem?>) -> Unit {
    override fun invoke(adapter: SimpleRecyclerViewAdapter<Pair<ProductInfo?, OrderPriceItem?>>, itemView: View, position: Int, data: Pair<ProductInfo?, OrderPriceItem?>) {
        // Both halves of the pair must be non-null; a null on either side throws
        // NullPointerException before anything is bound.
        val productInfo = data.first!!
        val orderPriceItem = data.second!!
        itemView.findViewById<ImageView>(R.id.product_image)?.apply {
            // Null or empty images shows the placeholder, and
            // otherwise only the first image is loaded.
            productInfo.images?.run {
                if (size > 0) Glide.with(context).load(this[0]).into(this@apply) else setImageResource(R.drawable.no_image_micro)
            } ?: setImageResource(R.drawable.no_image_micro)
        }
        itemView.findViewById<TextView>(R.id.product_description)?.run {
            text = buildProductDescription(productInfo)
            updateTypeface(this)
        }
        itemView.findViewById<TextView>(R.id.product_producer)?.run {
            text = buildProductProducer(productInfo)
            updateTypeface(this)
        }
        itemView.findViewById<TextView>(R.id.product_title)?.run {
            text = productInfo.title
            updateTypeface(this)
        }
        itemView.findViewById<TextView>(R.id.product_price)?.run {
            text = formatPrice(context, orderPriceItem.price)
            updateTypeface(this)
        }
        itemView.findViewById<TextView>(R.id.product_amount)?.run {
            // A count of 1 hides the amount label, though its text is still set; a count of 3
            // shows it with the formatted count string.
            show(orderPriceItem.count > 1)
            text = resources.getString(R.string.common_item_count, orderPriceItem.count)
        }
        // The receipt container is shown only for products whose hasRecipe is true.
        itemView.childShow(R.id.receipt_container, productInfo.hasRecipe)
    }
}
