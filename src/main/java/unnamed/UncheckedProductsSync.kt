/*
 * Updates the current cart's unchecked products by adding or removing one product id. It sends the
 * whole resulting set to uncheckProducts and shows a short error through the cart's request queue
 * when that call returns null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.App
import ru.talvira.app.R

internal class UncheckedProductsSync(
    private val cart: CartViewModel,
    private val productId: Long,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a cart or context, the update starts from an empty set.
        val uncheckedProductIds = (App.data as AppPreferences).currentCart()?.cartContext?.uncheckedProductIds
            ?: emptySet()

        // kind 0 marks the product as unchecked, any other kind checks it again
        val result = App.rpc.uncheckProducts(
            when (kind) {
                0 -> uncheckedProductIds + productId
                else -> uncheckedProductIds - productId
            }
        )

        if (result == null) cart.requestQueue.show(R.string.errMsgCommonShort, DelayMode.Nope)
    }
}
