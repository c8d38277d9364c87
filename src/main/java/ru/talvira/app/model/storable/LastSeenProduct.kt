/*
 * Snapshot of a viewed product, built from a ProductInfo by from().
 */
package ru.talvira.app.model.storable

import ru.talvira.app.model.local.ProductInfo

data class LastSeenProduct(
    val productId: Long,
    val title: String,
    val avgPrice: Float?,
    val minPrice: Float
) {
    companion object {
        /**
         * Uses bareTitle for the title and the pickup price's minPrice as minPrice, while avgPrice
         * is passed through and may be null.
         */
        fun from(product: ProductInfo): LastSeenProduct {
            return LastSeenProduct(
                productId = product.productId,
                title = product.bareTitle,
                avgPrice = product.avgPrice,
                minPrice = product.pickupPrice.minPrice
            )
        }
    }
}
