/*
 * Suspending callback that refreshes the controller's cart and does nothing else.
 */
package ru.talvira.app.screens.product

class TryToResetContextRefreshCart(private val controller: AProductController) : suspend () -> Unit {

    override suspend fun invoke() {
        controller.refreshCart()
    }
}
