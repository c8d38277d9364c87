/*
 * Predicate that is true only for AnOrderDetailScreen.ConfirmChangesBlockItem; null and other
 * values give false.
 */
package ru.talvira.app.screens.profile

object IsConfirmChangesBlockItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.ConfirmChangesBlockItem
    }
}
