/*
 * Predicate that is true only for AnOrderDetailScreen.PushDisabledBlockItem; null and other values
 * give false.
 */
package ru.talvira.app.screens.profile

object IsPushDisabledBlockItem: (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnOrderDetailScreen.PushDisabledBlockItem
    }
}
