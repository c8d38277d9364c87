/*
 * Adapts HomeScreen.updateCartData to a function value. Invoking it forwards the CartAction
 * through updateCartData2. toString reports the bound method reference.
 */
package ru.talvira.app.screens

import ru.talvira.app.model.view.CartAction

class CartActionHandler(
    private val receiver: HomeScreen
) : ((CartAction) -> Unit) {
    /**
     * Mirrors the bound reference's string so this object prints like receiver::updateCartData.
     */
    override fun toString(): String {
        return receiver::updateCartData.toString()
    }

    override fun invoke(p1: CartAction) {
        updateCartData2(p1)
    }

    fun updateCartData2(p1: CartAction) {
        receiver.updateCartData(p1)
    }
}
