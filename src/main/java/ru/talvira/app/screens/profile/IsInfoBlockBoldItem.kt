/*
 * Predicate that is true only for AnOrderDetailScreen.InfoBlockBoldItem; null and other values
 * give false.
 */
package ru.talvira.app.screens.profile

object IsInfoBlockBoldItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.InfoBlockBoldItem
    }
}
