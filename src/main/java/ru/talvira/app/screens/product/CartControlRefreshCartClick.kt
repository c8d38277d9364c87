/*
 * Suspending click handler that only awaits the controller's refreshCart.
 */
package ru.talvira.app.screens.product

class CartControlRefreshCartClick(private val controller: AProductController) : suspend () -> Unit {

    override suspend fun invoke() {
        controller.refreshCart()
    }
}
