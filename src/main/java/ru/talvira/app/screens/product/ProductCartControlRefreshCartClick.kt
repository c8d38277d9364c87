/*
 * Suspending click handler that only delegates to the controller's refreshCart.
 */
package ru.talvira.app.screens.product

class ProductCartControlRefreshCartClick(private val controller: AProductController) : suspend () -> Unit {

    override suspend fun invoke() {
        controller.refreshCart()
    }
}
