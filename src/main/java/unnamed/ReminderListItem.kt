package unnamed

/**
 * A row of the reminder form that a screen may add after the product header.
 */
interface ReminderListItem
