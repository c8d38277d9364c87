/*
 * Runs as a coroutine body that sets one product's cart amount on the server and then applies the
 * outcome to the screen. It first awaits updateCartData, then calls setCartProductAmount with the
 * product id and position, and stops silently if the scope was cancelled meanwhile. A returned
 * cart drives logging, the local amount store, controller callbacks, the UI, history and finally
 * onAdded. A result without a cart is mapped by error code to a notification or a context-reset
 * retry.
 */
package ru.talvira.app.screens.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.ContextMode
import ru.talvira.app.api.contextMode
import ru.talvira.app.api.productAmount
import ru.talvira.app.model.view.CartAction

class AddProductToCartAction(
    private val updateCartData: suspend () -> Unit,
    private val controller: AProductController,
    private val summary: ProductSummary,
    private val position: Int,
    private val ui: MainUI,
    private val pairs: Array<out Pair<String, Any>>,
    private val cartAction: Int,
    private val onAdded: () -> Unit,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        updateCartData()

        // The response is read before the RPC, so the partner-context flag and the
        // unavailable-cart log use the cart state from before this change.
        val resp = controller.cartResponse
        val rpc = controller.screen.getRpc()
        val rpcResult = rpc.setCartProductAmount(summary.productId, position)
        // If the coroutine was cancelled during the RPC, nothing is logged, stored or shown.
        if (!scope.isActive) return

        val cart = rpcResult?.result
        // A null rpcResult only shows a generic error; a result that has no cart falls through to
        // the error-code branch.
        if (rpcResult == null) {
            ui.showErrorNotification(R.string.p3)
        } else if (cart != null) {
            // The logged amount is read back from the returned cart rather than taken from
            // position.
            val amount = cart.productAmount(summary.productId, -1)
            controller.logProductEvent("add to cart", product = summary, amount = amount, *pairs, "is_network_search" to (resp.contextMode == ContextMode.Partner))
            controller.screen.getCartStorage().getProductAmounts().update(summary.productId, position)
            controller.onProductAdded(summary, position)
            // a zero previous amount means the product was not in the cart yet
            val action = when (cartAction) {
                0 -> CartAction.Added
                else -> CartAction.AmountChanged
            }
            ui.onCartChanged(cart, action)
            if (!cart.hasCompletePickUp) {
                controller.logCartEvent("Partial cart", cart, listOf(summary to position))
            }
            if (cartAction == 0) {
                controller.addProductWithCartCheck(summary, *pairs)
            }
            controller.beforeProductClick(action)
            controller.screen.getCartHistory().record(summary, position)
            onAdded()
        } else {
            controller.logCartEvent("Unavailable cart", resp, listOf(summary to position))
            when (rpcResult.error?.code) {
                // Codes 405 and 406 pass the error's "limit" entry, with 0 given as the fallback,
                // into the message.
                405 -> controller.screen.showErrorNotification(R.string.I4, rpcResult.error!!["limit", 0])
                406 -> controller.screen.showErrorNotification(R.string.H4, rpcResult.error!!["limit", 0])
                422 -> controller.screen.showErrorNotification(R.string.J4)
                423 -> controller.screen.showErrorNotification(R.string.K4)
                // Instead of an error, 424 hands the same product, cartAction, position, pairs and
                // onAdded to tryToResetContextAndAddAgain.
                424 -> controller.tryToResetContextAndAddAgain(summary, cartAction, position, pairs, onAdded)
                425 -> controller.screen.showErrorNotification(R.string.L4)
                else -> controller.screen.showErrorNotification(R.string.G4)
            }
            // Here beforeProductClick gets CartAction.None, while the null-result path does not
            // call it at all.
            controller.beforeProductClick(CartAction.None)
        }
    }
}
