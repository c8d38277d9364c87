/*
 * Suspend callback that fetches the user cart for the screen's order with the session access
 * token. A null response shows an error; otherwise it reloads orders, resets the map to
 * MapMode.None and switches navigation to the CartClean target.
 */
package unnamed

import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.MainUI
import ru.talvira.app.logic.navigation.TargetAction
import ru.talvira.app.screens.order.AnOrderDetailScreen
import kotlinx.coroutines.CoroutineScope

class CartClearCoroutine(
    private val screen: AnOrderDetailScreen,
    private val ui: MainUI,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rpc = AppServices.api()
        val orderId = screen.orderId
        val accessToken = rpc.session.accessToken()
        val response: ApiUserCartResponse? = rpc.getUserCart(orderId, accessToken)
        // If the scope was cancelled during the request, the UI is left untouched.
        if (!CoroutineScopes.isActive(scope)) return
        if (response == null) {
            ui.showError()
        } else {
            ui.navigator.reloadOrders()
            ui.showOnMap(MapMode.None)
            ui.navigator.openTarget(TargetAction.SwitchTo.CartClean)
        }
    }
}
