/*
 * Models the rows a product list can show: a loader, a text disclaimer, or a product card carrying
 * favorite, subscription and cart-button state. Product rows expose with() so callers can change
 * those three values on any row variant without knowing its concrete type.
 */
package ru.talvira.app.screens.product_list

import ru.talvira.app.model.local.ProductInfo

sealed interface ListItem {

    object Loader : ListItem

    data class Disclaimer(val disclaimer: String) : ListItem

    sealed interface ProductListItem : ListItem {
        val product: ProductInfo
        val favorite: Boolean
        val subscribed: Boolean
        val buttonState: ProductCartButtonState

        /**
         * Defaults keep the current values, so with(favorite = true) changes only the favorite
         * flag; overrides inherit these defaults.
         */
        fun with(
            favorite: Boolean = this.favorite,
            subscribed: Boolean = this.subscribed,
            buttonState: ProductCartButtonState = this.buttonState
        ): ProductListItem
    }

    data class SingleImageProduct(
        override val product: ProductInfo,
        override val favorite: Boolean,
        override val subscribed: Boolean,
        override val buttonState: ProductCartButtonState,
        val favoritePharmaciesAmount: Int,
        val showAvgPriceInContext: Boolean
    ) : ProductListItem {
        /**
         * Copies the row, so the product, favorite-pharmacies count and price-context flag stay
         * unchanged.
         */
        override fun with(
            favorite: Boolean,
            subscribed: Boolean,
            buttonState: ProductCartButtonState
        ): SingleImageProduct = copy(
            favorite = favorite,
            subscribed = subscribed,
            buttonState = buttonState
        )
    }

    sealed class MultipleImagesProduct : ProductListItem
}
