/*
 * Loads product data through the host and turns each item into a summary using the user's cart,
 * cart context, favorites and subscriptions, with absent sets read as empty.
 */
package unnamed

import ru.talvira.app.App
import kotlinx.coroutines.CoroutineScope

internal class ProductSummaryLoader(
    private val logic: ProductSummaryHost
) : suspend (CoroutineScope, LoadingHandle) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, handle: LoadingHandle) {
        val cartInfo = App.userData.cartInfo
        val cartContext = App.userData.cartContext
        val favorites = App.userData.favoriteProductIds ?: emptySet()
        val subscribed = App.userData.subscribedProductIds ?: emptySet()
        val list = logic.loadSummaries()?.map { logic.buildSummary(cartInfo, cartContext, favorites, subscribed, it) }
        // Nothing is written until the handle joins. A null load resets the state to Idle;
        // otherwise Loaded with the count is set before the list.
        handle.join()
        if (list == null) {
            logic.mutableState.value = LoadingState.Idle
        } else {
            logic.mutableState.value = LoadingState.Loaded(list.size)
            logic.summaries.value = list
        }
    }
}
