/*
 * Predicate that is true only for AnOrderDetailScreen.ButtonItem; null and other values give
 * false.
 */
package ru.talvira.app.screens.profile

object IsButtonItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.ButtonItem
    }
}
