/*
 * Accepts only HeaderItem instances; null and any other object give false.
 */
package ru.cyrafen.talvira.screens.profile

import ru.cyrafen.talvira.screens.profile.OrderListScreen.HeaderItem

internal object HeaderItemFilter : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is HeaderItem
}
