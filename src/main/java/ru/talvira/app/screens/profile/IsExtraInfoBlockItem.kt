/*
 * Predicate that is true only for AnOrderDetailScreen.ExtraInfoBlockItem; null and other values
 * give false.
 */
package ru.talvira.app.screens.profile

object IsExtraInfoBlockItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.ExtraInfoBlockItem
    }
}
