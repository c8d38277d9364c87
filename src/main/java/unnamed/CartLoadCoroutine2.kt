/*
 * Runs one cart-screen load picked by kind: 0 and 1 fetch product lists, store the mapped items in
 * pending fields and post cart items; 2 unchecks products; any other kind opens a fetched share
 * link in a browser event.
 */
package unnamed

import ru.talvira.app.App
import ru.talvira.app.R

// Runs one of the cart screen's background loads, selected by kind
internal suspend fun CartViewModel.cartLoadCoroutine2(kind: Int) {
    when (kind) {
        0 -> {
            val api = App.api
            (api.getCategoryProducts(api.storage.productsQuery()) ?: return)
                .map { it.toProductItem() }.also {
                    pendingDeliveryItems = it
                    searchState.postValue(mapToCartItems(it))
                }
            // A null fetch returns early, so the state is updated only after new items were
            // posted.
            updateState()
        }

        1 -> {
            (App.api.getCatalogList2() ?: return)
                .map { it.toProductItem() }.also {
                    pendingPickupItems = it
                    pendingState.postValue(mapToCartItems(it))
                }
            updateState()
        }

        2 -> {
            // Only a null result is reported, as an API error message shown without delay.
            App.api.uncheckProducts(emptySet()) ?: run {
                requestQueue.showMessage(R.string.api_error_message, DelayMode.Nope)
            }
        }

        else -> {
            val api = App.api
            when (val share = api.loadCartShare(api.storage.cartKey())) {
                null -> requestQueue.showMessage(R.string.api_error_message, DelayMode.Nope)
                else -> {
                    val link = ShareUrl(share.url)
                    requestQueue.post(ScreenEvent.Browser(link))
                }
            }
        }
    }
}
