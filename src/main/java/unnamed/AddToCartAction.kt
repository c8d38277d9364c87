/*
 * Adds one product to the user's cart with a single API request and reacts to the outcome. If the
 * given state is Unavailable, the cart is reloaded through the presenter before the request is
 * sent. A null call shows a fixed message. A returned cart fires product, analytics, tracking and
 * cart events, and may show a popup. A call without a cart result sends an Unavailable cart event
 * and maps the error code to a message or dialog.
 */
package unnamed

import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.api.model.Call
import ru.talvira.app.App
import ru.talvira.app.analytic.Analytic
import ru.talvira.app.model.local.ProductInfo

/**
 * unavailableCart is used only by the failure event, and position is used both by the popup check
 * and by the 424 dialog.
 */
suspend fun addToCartAction(
    cartState: CartState,
    presenter: MainViewModel,
    productId: Long,
    quantity: Int,
    screen: ProductEventData,
    product: ProductInfo,
    analyticsSource: ViewPagerProductEventSource,
    analyticsContext: EventType,
    position: Int,
    isFirst: Boolean,
    unavailableCart: ApiUserCartResponse
) {
    // Available needs no work, while Unavailable first calls loadCart with the context carried by
    // that state.
    when (cartState) {
        CartState.Available -> {
            // nothing
        }

        is CartState.Unavailable -> {
            presenter.loadCart(cartState.context)
        }
    }
    val apiClient = AppServices.apiClient()
    val userId = apiClient.session.userId()
    // The request is sent for the current session's user, and the cast admits a null call, which
    // is handled as its own case below.
    val call = apiClient.call(
        RequestMode.None,
        AddToCartRequest(apiClient, userId, productId, quantity, null, 0)
    ) as Call<*>?
    val cart = call?.result as ApiUserCartResponse?

    if (call == null) {
        presenter.showMessage(2131952258, arrayOf<Any>(), 0, null)
    } else if (cart != null) {
        // The events below report how many of productId the returned cart now holds, not the
        // requested quantity.
        val inCart = CartItems.quantityOf(cart, productId, -1)
        // is_network_search is true whenever the cart context carries a partner id.
        MainViewModel.sendProductEvent(
            screen.screenParams, "add to cart", product,
            inCart,
            "is_network_search" to (cart.cartContext?.partnerId != null)
        )
        val analytics = AppServices.analytics()
        val favoriteIds = (AppServices.favorites() as FavoritesRepository).favoriteProductIds()
        // A null favourites set counts as not favourite.
        val isFavorite = favoriteIds != null && IdSets.contains(productId, favoriteIds)
        analytics.trackProductsInCart(
            screen,
            analyticsSource, analyticsContext,
            arrayOf(Analytic.ProductInCart(productId, isFavorite, inCart))
        )
        AppServices.useCases().trackingUseCase().onProductAdded(quantity, productId)
        // A Partial cart event is sent only when pick-up is incomplete, and it lists just this
        // product with the requested quantity.
        if (!cart.hasCompletePickUp) {
            MainViewModel.sendCartEvent(
                screen.screenParams,
                "Partial cart",
                cart,
                listOf(ApiCartRequestItem(productId, quantity)),
                *emptyArray<Pair<String, Any?>>()
            )
        }
        // The popup shows only when position is 0 and isFirst is true, so position 0 with isFirst
        // false shows nothing.
        if (position == 0 && isFirst) {
            App.popups.show(
                ProductAdded(
                    product.productId,
                    product.productImage,
                    CaptureInvoker(presenter, screen, cart, 18)
                )
            )
        }
        // Cart event listeners get the requested quantity, unlike the analytics above, which use
        // the cart's count.
        AppServices.cartEvents().productAdded(product, quantity)
    } else {
        // A call that yields no cart counts as a failure, and this event reports the caller's
        // unavailableCart.
        MainViewModel.sendCartEvent(
            screen.screenParams, "Unavailable cart",
            unavailableCart, listOf(ApiCartRequestItem(productId, quantity)), *emptyArray<Pair<String, Any?>>()
        )

        val error = call.error
        // For 405 and 406, the error's limit value (default 0) is the format argument. 424 opens
        // the product dialog, and a null error or any other code falls to the generic message.
        when (error?.code) {
            405 -> presenter.showMessage(2131952438, arrayOf<Any>(error!!.get("limit", 0)), 0, null)
            406 -> presenter.showMessage(2131952437, arrayOf<Any>(error!!.get("limit", 0)), 0, null)
            422 -> presenter.showMessage(2131952439, arrayOf<Any>(), 0, null)
            423 -> presenter.showMessage(2131952440, arrayOf<Any>(), 0, null)
            424 -> presenter.showNoProductInCart(position, quantity, screen, product)
            425 -> presenter.showMessage(2131952441, arrayOf<Any>(), 0, null)
            else -> presenter.showMessage(2131952436, arrayOf<Any>(), 0, null)
        }
    }
}
