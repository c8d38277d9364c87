/*
 * Predicate that is true only for AnOrderDetailScreen.DeliveryAddressItem; null and other values
 * give false.
 */
package ru.talvira.app.screens.profile

object IsDeliveryAddressItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.DeliveryAddressItem
    }
}
