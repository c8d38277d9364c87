/*
 * Predicate that is true only for AnOrderDetailScreen.SetOrderCompleteItem; null and other values
 * give false.
 */
package ru.talvira.app.screens.profile

object IsSetOrderCompleteItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.SetOrderCompleteItem
    }
}
