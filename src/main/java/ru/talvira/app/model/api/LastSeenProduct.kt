/*
 * Compact, immutable record of a viewed product's title and price range.
 */
package ru.talvira.app.model.api

data class LastSeenProduct(
    val productId: Long,
    val title: String,
    val avgPrice: Float?,
    val minPrice: Float,
    val maxPrice: Float,
) {
    companion object {
        /**
         * Builds a record by copying productId, title and the three prices from a summary.
         */
        fun from(product: ApiProductSummary) = LastSeenProduct(product.productId, product.title, product.avgPrice, product.minPrice, product.maxPrice)
    }
}
