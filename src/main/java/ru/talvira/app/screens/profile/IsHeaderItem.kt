/*
 * Predicate that is true only for AnOrderDetailScreen.HeaderItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsHeaderItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.HeaderItem
    }
}
