/*
 * Binds one related-product cell in a recycler list and makes the cell open that product's detail
 * screen when tapped. It fills in the title, the price and the first image. Each view lookup is
 * null-safe, so a layout without one of these views simply skips that field.
 */
package ru.cyrafen.talvira.screens.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import ru.cyrafen.talvira.R
import ru.cyrafen.talvira.model.ProductInfo
import ru.cyrafen.talvira.screens.catalog.OrderProductDetailScreen
import ru.cyrafen.talvira.utils.adapters.CommonRecyclerViewAdapter
import ru.cyrafen.talvira.utils.formatPriceSmartSingle
import ru.cyrafen.talvira.utils.updateTypeface

/**
 * Связывает ячейку связанного товара в рекомендациях заказа.
 * По клику открывает карточку товара.
 */
internal class RelatedProductBinder(
        private val screen: OrderDetailScreen
) : Function4<View, CommonRecyclerViewAdapter<in ProductInfo>, Int, ProductInfo, Unit> {
    override fun invoke(
            itemView: View,
            adapter: CommonRecyclerViewAdapter<in ProductInfo>,
            position: Int,
            item: ProductInfo
    ) {
        itemView.findViewById<TextView>(R.id.product_title)?.text = item.title
        itemView.findViewById<TextView>(R.id.product_price)?.apply {
            // The text is built from both the minimum and the maximum price of the item.
            text = formatPriceSmartSingle(context, item.minPrice, item.maxPrice)
            updateTypeface()
        }
        (itemView.findViewById<ImageView>(R.id.product_image))?.let { imageView ->
            if (!item.images.isNullOrEmpty()) {
                Glide.with(imageView.context)
                        .load(item.images!![0])
                        .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.no_image_small)
            }
        }
        // The listener is set on every bind, so a recycled cell opens the product it currently
        // shows.
        itemView.setOnClickListener {
            screen.goTo(
                    OrderProductDetailScreen().with(item.productId)
            )
        }
    }
}
