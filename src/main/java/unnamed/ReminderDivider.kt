package unnamed

/**
 * Space above the product suggestions.
 */
class ReminderDivider
