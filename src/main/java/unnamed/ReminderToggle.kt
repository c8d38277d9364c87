package unnamed

/**
 * The "remind to buy" switch row of the reminder form.
 */
data class ReminderToggle(val checked: Boolean)
