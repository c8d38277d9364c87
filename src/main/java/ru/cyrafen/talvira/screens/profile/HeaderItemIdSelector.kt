/*
 * Returns a header item's id field unchanged as its Long identifier.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.screens.profile.OrderListScreen.HeaderItem

internal object HeaderItemIdSelector : (HeaderItem) -> Long {
    override fun invoke(item: HeaderItem): Long = item.id
}
