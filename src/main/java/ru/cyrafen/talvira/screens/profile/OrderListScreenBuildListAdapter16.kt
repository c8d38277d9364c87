/*
 * Reports whether a list entry is an OrderListScreen.OrderItem; null fails.
 */
package ru.cyrafen.talvira.screens.profile

internal object OrderListScreenBuildListAdapter16 : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean = item is OrderListScreen.OrderItem
}
