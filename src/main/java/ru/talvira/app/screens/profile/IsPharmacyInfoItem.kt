/*
 * Predicate that is true only for AnOrderDetailScreen.PharmacyInfoItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsPharmacyInfoItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.PharmacyInfoItem
    }
}
