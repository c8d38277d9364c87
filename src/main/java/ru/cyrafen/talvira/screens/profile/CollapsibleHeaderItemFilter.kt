/*
 * Type predicate that accepts only CollapsibleHeaderItem instances; null and every other object
 * give false.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.screens.profile.OrderListScreen.CollapsibleHeaderItem

internal object CollapsibleHeaderItemFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is CollapsibleHeaderItem
}
