/*
 * Gives every stub item the same id, -1, whatever its content.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.screens.profile.OrderListScreen.StubItem

internal object StubItemIdSelector : (StubItem) -> Long {
    override fun invoke(item: StubItem): Long = -1L
}
