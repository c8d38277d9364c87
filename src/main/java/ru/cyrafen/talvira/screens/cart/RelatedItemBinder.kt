/*
 * Binds a related-product card. It shows the product title, a price built from the minimum and
 * maximum price, and the first image or a placeholder. Tapping the card opens
 * CartProductDetailScreen for that product's id.
 */
package ru.cyrafen.talvira.screens.cart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.screens.catalog.CartProductDetailScreen
import ru.cyrafen.talvira.utils.formatPriceSmartSingle
import ru.cyrafen.talvira.utils.updateTypeface
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter

internal class RelatedItemBinder(private val screen: CartScreen) :
    (View, CommonRecyclerViewAdapter<in CartScreen.RelatedItemBlock>, Int, CartScreen.RelatedItemBlock) -> Unit {
    override fun invoke(v: View, adapter: CommonRecyclerViewAdapter<in CartScreen.RelatedItemBlock>, position: Int, data: CartScreen.RelatedItemBlock) {
        val relatedProduct = data.relatedProduct
        v.findViewById<TextView?>(R.id.product_title)?.apply { this.text = relatedProduct.title }
        v.findViewById<TextView?>(R.id.product_price)?.apply {
            text = context.formatPriceSmartSingle(relatedProduct.minPrice, relatedProduct.maxPrice)
            updateTypeface()
        }
        v.findViewById<ImageView?>(R.id.product_image)?.apply {
            val images = relatedProduct.images
            // A null or empty image list falls back to the bundled no_image_small drawable.
            // Otherwise only images[0] is loaded through Glide, so a list of three shows just the
            // first.
            if (images == null || images.isEmpty()) {
                setImageResource(R.drawable.no_image_small)
            } else {
                Glide.with(context).load(images[0]).into(this)
            }
        }
        // The listener covers the whole card and captures this product. Rebinding a recycled view
        // replaces it, so the tap always follows the latest bound product.
        v.setOnClickListener { screen.goTo(CartProductDetailScreen().with(relatedProduct.productId)) }
    }
}
