/*
 * Maps an OrderItem to the Long orderId of its wrapped order.
 */
package ru.cyrafen.talvira.screens.profile

internal object OrderListScreenBuildListAdapter17 : (OrderListScreen.OrderItem) -> Long {

    override fun invoke(item: OrderListScreen.OrderItem): Long
            = item.order.orderId
}
