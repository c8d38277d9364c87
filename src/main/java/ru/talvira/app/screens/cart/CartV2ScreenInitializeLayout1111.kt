/*
 * Clears the cart through the screen's rpc, then reports the removal to the screen as
 * CartAction.Removed.
 */
package ru.talvira.app.screens.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.app.model.view.CartAction

private suspend fun CoroutineScope.removeCartAfterRpc(screen: CartV2Screen) {
    screen.rpc.clearCart()

    // If the scope was cancelled while clearCart ran, the screen is not updated.
    if (isActive)
        screen.updateCartData(CartAction.Removed)
}
