/*
 * Predicate accepting only pickup order items; null and other types are rejected.
 */
package ru.cyrafen.talvira.screens.profile

object PickupOrderItemFilter : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean {
        return p is OrderListScreen.PickupOrderItem
    }
}
