package ru.talvira.app.screens.profile

/**
 * The input item is never modified; copy returns a new status item.
 */
object ResetOrderStatusItem: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // Clears the hint of a status item, other items pass through unchanged
        return if (item is AnOrderDetailScreen.OrderStatusItem) item.copy(hint = null) else item
    }
}
