/*
 * Removes a quantity of a product from the cart on the server. Only when the server reports
 * success does it either offer an undo snackbar or send a removal event, and then record an
 * analytics event with the new quantity.
 */
package unnamed

import ru.talvira.app.App
import ru.talvira.app.analytic.Analytic
import ru.talvira.app.model.local.ProductInfo

private suspend fun removeFromCartJob(
    cartRepository: MainViewModel,
    product: ProductInfo,
    quantity: Int,
    showSnackbar: Boolean,
    cartScreen: ProductEventData,
    navigator: EventSource,
    listener: EventType
) {
    App.apply {
        val api = rpc
        val removeCart = api.removeProductFromCart(
            product.productId,
            quantity,
            api.session.deviceId
        )
        if (removeCart?.result == true) {
            val qty = removeCart.productQuantity(product.productId, 0)
            // When the product is gone and a snackbar is wanted, the snackbar action adds the same
            // quantity back; no removal event is sent in that case.
            if (qty == 0 && showSnackbar) {
                snackbarHost.showSnackbar {
                    cartRepository.addToCart(quantity, cartScreen, product)
                }
            } else {
                MainViewModel.sendProductEvent(
                    cartScreen.screenParams,
                    "remove from cart",
                    product,
                    quantity = qty
                )
            }
            val tracker = analytics
            val favorites = data.favoriteProducts
            // A null favorites set counts as not favorite.
            val productInCart = Analytic.ProductInCart(
                product.productId,
                favorites != null && product.productId in favorites,
                qty
            )
            tracker.runInScope {
                sendEvent(cartScreen, navigator, listener, productInCart)
            }
        }
    }
}
