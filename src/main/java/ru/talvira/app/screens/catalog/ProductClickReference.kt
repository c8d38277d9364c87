/*
 * Callable object that hands each ProductSummary it receives to the product detail screen's
 * beforeProductClick method.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ProductSummary

internal class ProductClickReference(private val screen: AProductDetailScreen) :
    (ProductSummary) -> Unit {
    fun beforeProductClick(productSummary: ProductSummary) {
        screen.beforeProductClick(productSummary)
    }

    override fun invoke(productSummary: ProductSummary) {
        beforeProductClick(productSummary)
    }
}
