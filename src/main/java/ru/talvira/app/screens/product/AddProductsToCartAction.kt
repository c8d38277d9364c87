/*
 * Runs as a coroutine body that adds several products to the cart in one addCartProducts call,
 * built from the (product, amount) pairs in list. After awaiting updateCartData it sends the
 * request and returns silently if the scope was cancelled. A missing cart shows a generic error. A
 * cart whose result flag is false is logged and reported through onUnavailable. Otherwise each
 * added product is logged, stored and passed to the controller before the UI and onAdded are
 * notified.
 */
package ru.talvira.app.screens.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ProductSummary
import ru.talvira.app.MainUI
import ru.talvira.app.R
import ru.talvira.app.api.ContextMode
import ru.talvira.app.api.contextMode
import ru.talvira.app.model.view.CartAction

class AddProductsToCartAction(
    private val updateCartData: suspend () -> Unit,
    private val controller: AProductController,
    private val list: List<Pair<ProductSummary, Int>>,
    private val ui: MainUI,
    private val onUnavailable: () -> Unit,
    private val onAdded: () -> Unit,
    private val pairs: Array<out Pair<String, Any>>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        updateCartData()
        val rpcResult = controller.screen.getRpc().addCartProducts(list.map { ApiCartRequestItem(it.first.productId, it.second) }.toTypedArray())
        if (!scope.isActive) return
        val cart = rpcResult?.result
        if (cart == null) {
            ui.showErrorNotification(R.string.p3)
        } else {
            if (cart.result) {
                // Products missing from the returned cart are dropped, so if list holds A and B
                // but the cart holds only A, only A is processed, with the cart's count rather
                // than the requested amount.
                val itemCart = list.mapNotNull { (summary, amount) -> cart.cart.find { it.product.productId == summary.productId } }
                for (item in itemCart) {
                    controller.logProductEvent("add to cart", product = item.product, amount = item.count, *pairs, "is_network_search" to (controller.cartResponse.contextMode == ContextMode.Partner))
                    controller.screen.getCartStorage().getProductAmounts().update(item.product.productId, item.count)
                    controller.onProductAdded(item.product, item.count)
                }
                // The UI gets CartAction.Added for the whole batch, even for products that were
                // already in the cart.
                ui.onCartChanged(cart, CartAction.Added)
                if (!cart.hasCompletePickUp) {
                    controller.logCartEvent("Partial cart", cart, list)
                }
                controller.beforeProductClick(CartAction.Added)
                onAdded()
            } else {
                controller.logCartEvent("Unavailable cart", cart, list)
                onUnavailable()
            }
        }
    }
}
