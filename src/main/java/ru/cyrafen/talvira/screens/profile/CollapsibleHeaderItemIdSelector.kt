/*
 * Returns a collapsible header item's id field, unchanged, as its Long identifier.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.screens.profile.OrderListScreen.CollapsibleHeaderItem

internal object CollapsibleHeaderItemIdSelector : (CollapsibleHeaderItem) -> Long {
    override fun invoke(item: CollapsibleHeaderItem): Long = item.id
}
