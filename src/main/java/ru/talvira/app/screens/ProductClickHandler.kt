/*
 * Adapts HomeScreen.beforeProductClick to a function value taking a ProductSummary. invoke
 * forwards the clicked product through beforeProductClick2 to the screen.
 */
package ru.talvira.app.screens

import ru.talvira.api.model.ProductSummary

class ProductClickHandler(
    private val receiver: HomeScreen
) : ((ProductSummary) -> Unit) {
    /**
     * Prints like the bound reference receiver::beforeProductClick.
     */
    override fun toString(): String {
        return receiver::beforeProductClick.toString()
    }

    override fun invoke(p1: ProductSummary) {
        beforeProductClick2(p1)
    }

    fun beforeProductClick2(p1: ProductSummary) {
        receiver.beforeProductClick(p1)
    }
}
