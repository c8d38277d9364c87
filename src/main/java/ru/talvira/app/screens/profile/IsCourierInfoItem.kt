/*
 * Predicate that is true only for AnOrderDetailScreen.CourierInfoItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsCourierInfoItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.CourierInfoItem
    }
}
