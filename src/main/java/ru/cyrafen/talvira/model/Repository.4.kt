/*
 * Wraps each api call in async, passing the session token where the endpoint takes one and
 * unwrapping the response's result, so a missing response yields null. Most methods are plain
 * pass-throughs; cancelOrder also chooses an endpoint and reports to analytics.
 */
package ru.cyrafen.talvira.model

import ru.cyrafen.talvira.App
import ru.cyrafen.talvira.utils.async

class Repository(private val api: Api) {

    private var cart: CartInfo? = null


    fun getOrders() = async {
        api.getOrders(sessionToken)?.result
    }

    fun getOrdersCount() = async {
        api.getOrdersCount(sessionToken)?.result
    }

    fun getFinishedOrdersCount() = async {
        api.getOrdersCompletedCount(sessionToken)?.result
    }

    fun getOrder(orderId: Int) = async {
        api.getOrderById(sessionToken, orderId)?.result
    }

    fun getCancelOrderReasons() = async {
        api.getCancelOrderReasons()?.result
    }

    /**
     * The cityId default reads selectedCityId at each call, not when the repository is created.
     */
    fun getCountInPharamcies(cart: ArrayList<ShortCart>, cityId: Long = selectedCityId) = async {
        api.getCountInPharmacies(cart, cityId, sessionToken)?.result
    }

    fun getFilterValues(traderId: Long, propertyId: Long) = async {
        api.getFilterValues(traderId, propertyId)?.result
    }

    fun getProductProperties(traderId: Long) = async {
        api.getProductProperties(traderId, sessionToken)?.result
    }

    fun repeatOrder(orderId: Int, cityId: Long = selectedCityId) = async {
        api.repeatOrder(orderId, cityId, sessionToken)?.result
    }

    fun cancelOrder(order: Order, reasonId: Long? = null, comment: String = "") = async {
        // A non-null reasonId picks the endpoint that takes a reason and comment; without one, the
        // comment is dropped.
        val result = if (reasonId != null) {
            api.cancelOrder(order.orderId, reasonId, comment, sessionToken)?.result
        } else {
            api.cancelOrderNoReason(order.orderId, sessionToken)?.result
        }
        // Any answer from the server is reported as a refund, including a delivery price if present
        if (result != null) {
            App.firebaseAnalytics.sendEcommercePurchaseRefund(order.orderId.toString(), order.amount.toDouble() + (order.deliveryInfo?.deliveryType?.price ?: 0.0f).toDouble())
        }
        return@async result
    }


    companion object {
        fun Long.youngerThan(hrs: Int): Boolean {
            // The Long literal makes the product a Long, so large hrs cannot overflow Int; with
            // hrs = 2 the limit is 7,200,000 ms.
            return System.currentTimeMillis() - this < hrs * 3600000L
        }
    }
}
