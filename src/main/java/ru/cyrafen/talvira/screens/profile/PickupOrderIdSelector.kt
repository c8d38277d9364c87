/*
 * Returns a pickup order item's order id converted to Long.
 */
package ru.cyrafen.talvira.screens.profile

object PickupOrderIdSelector : (OrderListScreen.PickupOrderItem) -> Long {
    override fun invoke(it: OrderListScreen.PickupOrderItem): Long {
        return it.order.orderId.toLong()
    }
}
