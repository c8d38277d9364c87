/*
 * Predicate that is true only for AnOrderDetailScreen.TitleItem; null and other values give false.
 */
package ru.talvira.app.screens.profile

object IsTitleItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.TitleItem
    }
}
