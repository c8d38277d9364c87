/*
 * Runs one suspend order-detail action, chosen by the action code given at construction. Code 0
 * loads the order detail. Code 1 checks whether cancelling is allowed, then either shows a message
 * or hides loading. Any other code repeats the check silently. Both check paths then reload the
 * order on the screen.
 */
package unnamed

import ru.talvira.app.R
import ru.talvira.app.screens.order.AnOrderDetailScreen

class OrderDetailCoroutine(
    private val screen: AnOrderDetailScreen,
    private val action: Int
) {
    suspend operator fun invoke() {
        when (action) {
            0 -> loadDetail()
            1 -> checkCancelAllowed()
            else -> refreshAfterCancelCheck()
        }
    }

    private suspend fun loadDetail() {
        api().loadOrderDetail(screen.orderId(), null, null)
    }

    private suspend fun checkCancelAllowed() {
        val allowed = api().checkCancelAllowed(screen.orderId())
        // Only a false result shows the message; true and null both hide loading.
        if (allowed == false) {
            showMessage(screen, R.string.dlg_cancel_order_is_impossible)
        } else {
            screen.hideLoading()
        }
        AnOrderDetailScreen.reloadOrder(screen)
    }

    private suspend fun refreshAfterCancelCheck() {
        // The check result is discarded here, so only the reload that follows affects the screen.
        api().checkCancelAllowed(screen.orderId())
        AnOrderDetailScreen.reloadOrder(screen)
    }
}
