/*
 * Predicate that is true only for AnOrderDetailScreen.InfoLineItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsInfoLineItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.InfoLineItem
    }
}
