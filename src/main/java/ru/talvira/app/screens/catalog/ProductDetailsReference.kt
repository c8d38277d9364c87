/*
 * Callable object that maps a product id to a ProductDetails navigation target by delegating to
 * the product detail screen's buildProductDetailScreen.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.logic.navigation.TargetScreen

internal class ProductDetailsReference(private val screen: AProductDetailScreen) :
    (Long) -> TargetScreen.ProductDetails {
    fun buildProductDetailScreen(productId: Long): TargetScreen.ProductDetails {
        return screen.buildProductDetailScreen(productId)
    }

    override fun invoke(productId: Long): TargetScreen.ProductDetails {
        return buildProductDetailScreen(productId)
    }
}
