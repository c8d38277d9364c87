/*
 * Loads the user's cart and adds a cart listener. It then builds free-shipping text from the
 * response and the stored city and shows it through the presenter.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.App
import ru.talvira.app.model.commons.CartContextState

class CartLoadCoroutine(
    val presenter: MainViewModel,
    val cartState: CartContextState,
    val callback: (Any?) -> Unit
) {

    suspend fun invokeSuspend(): Any? {
        // A null response returns the result of showLoadError, and no listener is added.
        val response = App.api().loadUserCart(cartState) ?: return presenter.view.showLoadError()
        
        presenter.cartListeners().add(callback)
        
        val cityId = (App.storage() as AppStorage).city()
        val freeShipText = CartContextState.fromResponse(response, cityId).buildText(CartTextStyle.DEFAULT)
        return presenter.showCartText(freeShipText)
    }

    suspend fun invokeSuspendDefault() {
        withContext(Dispatchers.Default) {
            // Runs a fresh copy with the same fields on the Default dispatcher.
            CartLoadCoroutine(presenter, cartState, callback).invokeSuspend()
        }
    }
}
