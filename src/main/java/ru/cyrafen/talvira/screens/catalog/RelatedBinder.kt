/*
 * Binds a related product row: title, formatted price range, first image or a placeholder, and a
 * click that opens that product's detail screen.
 */
package ru.cyrafen.talvira.screens.catalog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.formatPriceSmartSingle
import ru.cyrafen.talvira.utils.updateTypeface

private class RelatedBinder(
        private val screen: AProductDetailScreen
) : (
        View, CommonRecyclerViewAdapter<in AProductDetailScreen.BlockRelated>,
        Int, AProductDetailScreen.BlockRelated) -> Unit {

    @Suppress("ReplaceSizeZeroCheckWithIsEmpty")
    override fun invoke(root: View, adapter: CommonRecyclerViewAdapter<in AProductDetailScreen.BlockRelated>,
            i: Int, itemData: AProductDetailScreen.BlockRelated) {

        val product = itemData.relatedProduct
        root.findViewById<TextView?>(R.id.product_title)?.text = product.title
        root.findViewById<TextView?>(R.id.product_price)?.apply {
            // The price text is built from both the min and max price, then updateTypeface is
            // applied to this view.
            text = formatPriceSmartSingle(context!!, product.minPrice, product.maxPrice)
            updateTypeface(this)
        }
        root.findViewById<ImageView?>(R.id.product_image)?.apply {
            val images = product.images
            // A null or empty image list shows the small no-image drawable; otherwise Glide loads
            // only the first image string into the view.
            if (images == null || images.size == 0) {
                setImageResource(R.drawable.no_image_small)
            } else {
                Glide.with(this.context).load(images[0]).into(this)
            }
        }
        // The detail screen comes from the screen's own buildProductInfoScreen and is given the
        // related product's id.
        root.setOnClickListener { screen.goTo(screen.buildProductInfoScreen().with(product.productId)) }
    }
}
