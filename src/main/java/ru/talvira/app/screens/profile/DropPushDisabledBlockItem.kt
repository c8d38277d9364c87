/*
 * Maps AnOrderDetailScreen.PushDisabledBlockItem to null and passes every other value, including
 * null, through unchanged.
 */
package ru.talvira.app.screens.profile

object DropPushDisabledBlockItem: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return if (item is AnOrderDetailScreen.PushDisabledBlockItem) null else item
    }
}
