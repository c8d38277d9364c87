package unnamed

import android.util.Log

/**
 * Sends the cancel request for one notification. Kinds 0 to 2 post a LergiTester with
 * notificationId as the cart id; any other kind loads that cart instead.
 */
class CancelNotificationCoroutine(
    private val viewModel: MainViewModel,
    private val notificationId: String,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            KIND_BASKET_NOTIFICATION -> {
                val api = ServiceLocator.api()
                // The three known kinds send the same request and differ only in their log line.
                api.runRequest(
                    RequestErrorMode.None,
                    LergiTester(
                        api = api,
                        cartId = notificationId
                    )
                )
                Log.d("MainViewModel", "Cancel card filled notification send to server [id: $notificationId]")
            }

            KIND_SEEN_NOTIFICATION -> {
                val api = ServiceLocator.api()
                api.runRequest(
                    RequestErrorMode.None,
                    LergiTester(
                        api = api,
                        cartId = notificationId
                    )
                )
                Log.d(
                    "MainViewModel",
                    "Cancel last seen product notification send to server [id: $notificationId]"
                )
            }

            KIND_RETURN_NOTIFICATION -> {
                val api = ServiceLocator.api()
                api.runRequest(
                    RequestErrorMode.None,
                    LergiTester(
                        api = api,
                        cartId = notificationId
                    )
                )
                Log.d(
                    "MainViewModel",
                    "Cancel please return notification send to server [id: $notificationId]"
                )
            }

            else -> {
                // A missing or unsuccessful cart response is reported back to the view model.
                val api = ServiceLocator.api()
                val tokenModel = api.session.token()
                val cart = api.loadCart(
                    token = tokenModel,
                    cartId = notificationId,
                )
                // This covers a null cart and a null or false result alike, so each reports
                // failure to the view model.
                if (cart?.result != true) {
                    viewModel.onCartLoadFailed()
                }
            }
        }
    }

    /**
     * Callers must pass these exact numbers as kind; any other value takes the cart-loading
     * branch.
     */
    private companion object {
        const val KIND_BASKET_NOTIFICATION = 0
        const val KIND_SEEN_NOTIFICATION = 1
        const val KIND_RETURN_NOTIFICATION = 2
    }
}
