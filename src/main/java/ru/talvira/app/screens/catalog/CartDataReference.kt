/*
 * Callable object that forwards each CartAction it receives to the product detail screen's
 * updateCartData.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.app.model.view.CartAction

internal class CartDataReference(private val screen: AProductDetailScreen) : (CartAction) -> Unit {
    fun updateCartData(cartAction: CartAction) {
        screen.updateCartData(cartAction)
    }

    override fun invoke(cartAction: CartAction) {
        updateCartData(cartAction)
    }
}
