/*
 * Predicate that is true only for AnOrderDetailScreen.DeliveryProviderInfoItem; null and other
 * values give false.
 */
package ru.talvira.app.screens.profile

object IsDeliveryProviderInfoItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.DeliveryProviderInfoItem
    }
}
