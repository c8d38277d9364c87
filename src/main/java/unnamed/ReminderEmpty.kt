package unnamed

/**
 * The reminder list has no reminders.
 */
object ReminderEmpty
