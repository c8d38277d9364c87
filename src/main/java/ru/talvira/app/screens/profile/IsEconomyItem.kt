/*
 * Predicate that is true only for AnOrderDetailScreen.EconomyItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsEconomyItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.EconomyItem
    }
}
