/*
 * Predicate accepting only delivery order items; null and other types are rejected.
 */
package ru.cyrafen.talvira.screens.profile

object DeliveryOrderItemFilter : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean {
        return p is OrderListScreen.DeliveryOrderItem
    }
}
