/*
 * Predicate that is true only for AnOrderDetailScreen.OrderStatusItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsOrderStatusItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.OrderStatusItem
    }
}
