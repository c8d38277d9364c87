/*
 * Shared base for order screens that can cancel an order. It passes the Orders section to
 * AppScreen and leaves orderId to subclasses. cancelOrder logs the chosen reason, then starts a
 * CartRefreshRequest on the default coroutine builder with that reason and the order.
 */
package ru.talvira.app.screens.order

import ru.talvira.api.model.ApiOrder
import ru.talvira.app.screens.AppScreen
import unnamed.CancelReason
import unnamed.CartRefreshRequest
import unnamed.CodeCancelReason
import unnamed.CoroutineBuilders
import unnamed.ErrorReporter
import unnamed.MainSection
import unnamed.OtherCancelReason
import unnamed.Screen
import unnamed.ScreenViewBinding
import unnamed.TextCancelReason

abstract class AnOrderProcessingScreen<VB : ScreenViewBinding>(
    bindingClass: Class<VB>,
    screen: Screen,
    menuItem: Boolean = true
) : AppScreen<VB>(bindingClass, screen, false, menuItem, MainSection.Orders) {

    abstract val orderId: Long

    /**
     * Each of the three known reason types is logged from its own field. Any other CancelReason
     * reports a failure and returns before the request, so no cancellation request is started.
     */
    fun cancelOrder(order: ApiOrder, reason: CancelReason) {
        when (reason) {
            is OtherCancelReason -> {
                logEvent("cancel order", "reason" to "other")
            }
            is TextCancelReason -> {
                logEvent("cancel order", "reason" to reason.text)
            }
            is CodeCancelReason -> {
                logEvent("cancel order", "reason" to reason.code)
            }
            else -> {
                ErrorReporter.fail()
                return
            }
        }
        CoroutineBuilders.asyncDefault(getLifecycleOwnerSafe(), CartRefreshRequest(this, reason, order, null, 4))
    }
}
