/*
 * Binds one ProductInfo into a row view as the Function4 callback that SimpleRecyclerViewAdapter
 * calls with the adapter, row view, position and item. Each call sets the click listener and each
 * found view anew, so a recycled row shows only the current item's data. The screen is kept as a
 * public property, and the click listener receives this binder together with the item.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import kotlin.jvm.functions.Function4

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.utils.buildProductDescription
import ru.cyrafen.talvira.utils.buildProductProducer
import ru.cyrafen.talvira.utils.formatPrice
import ru.cyrafen.talvira.utils.get
import ru.cyrafen.talvira.utils.show
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.SimpleRecyclerViewAdapter

// Fills an order's product row: image, texts, price, amount and recipe badge.
internal class ProductItemBinder(
        val screen: OrderDetailScreen
) : Function4<SimpleRecyclerViewAdapter<ProductInfo>, View, Int, ProductInfo, Unit> {
    override fun invoke(adapter: SimpleRecyclerViewAdapter<ProductInfo>, itemView: View, position: Int, itemData: ProductInfo) {
        // A new listener is made on every bind, so a click always refers to the item now in this
        // row.
        itemView.setOnClickListener(ProductClickListener(this, itemData))
        // Views are looked up with ?. so layouts lacking one are skipped. Only the first image is
        // loaded; an empty or null list shows the placeholder.
        itemView.findViewById<ImageView>(R.id.product_image)?.let { image ->
            val images = itemData.images
            if (images != null && images.size > 0) {
                // Glide is tied to the image view's context, so the load follows that context's
                // lifecycle.
                Glide.with(image.context).load(images[0]).into(image)
            } else image.setImageResource(R.drawable.no_image_micro)
        }

        itemView.findViewById<TextView>(R.id.product_description)?.apply {
            text = itemData.buildProductDescription()
            updateTypeface()
        }
        itemView.findViewById<TextView>(R.id.product_producer)?.apply {
            text = itemData.buildProductProducer()
            updateTypeface()
        }
        itemView.findViewById<TextView>(R.id.product_title)?.apply {
            text = itemData.title
            updateTypeface()
        }
        itemView.findViewById<TextView>(R.id.product_price)?.apply {
            text = formatPrice(context, itemData.price)
            updateTypeface()
        }
        itemView.findViewById<TextView>(R.id.product_amount)?.apply {
            // The amount shows only for counts above 1. A count of 1 hides it, though its text is
            // still set.
            show(itemData.count > 1)
            text = resources.getString(R.string.common_item_count, itemData.count)
        }
        // Unlike the views above, this one is fetched through get rather than a ?.-guarded lookup,
        // and its visibility follows hasRecipe on every bind.
        itemView.get<View>(R.id.receipt_container).show(itemData.hasRecipe)
    }
}
