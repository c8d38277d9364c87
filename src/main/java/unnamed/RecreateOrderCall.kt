/*
 * Calls orders.Recreate with the order, current delivery type, default cart options and city, then
 * syncs the cart from the response; a null transport result yields null.
 */
package unnamed

import ru.talvira.api.model.Call
import ru.talvira.app.api.ApiClient

suspend fun ApiClient.recreateOrder(orderId: Long, cityId: Long): Call? {
    val request = transport.executeRequest(
        target = arrayOf(),
        responseType = UserCartResponseType2(),
        api = "orders.Recreate",
        params = arrayOf(
            "orderId" to orderId,
            "deliveryType" to currentDeliveryType(),
            "options" to ApiClient.defaultCartOptions(),
            "cityId" to cityId
        )
    ) ?: return null
    return syncCart(request, true)
}
