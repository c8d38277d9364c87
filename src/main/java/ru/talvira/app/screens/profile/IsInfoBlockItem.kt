/*
 * Predicate that is true only for AnOrderDetailScreen.InfoBlockItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsInfoBlockItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.InfoBlockItem
    }
}
