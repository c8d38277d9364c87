/*
 * Returns a delivery order item's order id converted to Long.
 */
package ru.cyrafen.talvira.screens.profile

object DeliveryOrderIdSelector : (OrderListScreen.DeliveryOrderItem) -> Long {
    override fun invoke(it: OrderListScreen.DeliveryOrderItem): Long {
        return it.order.orderId.toLong()
    }
}
