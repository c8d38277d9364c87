package unnamed

/**
 * The product row at the top of the reminder form.
 */
data class ProductHeaderItem(val product: ReminderProduct)
