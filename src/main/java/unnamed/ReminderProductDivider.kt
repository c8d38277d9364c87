package unnamed

/**
 * Divider between two product suggestions.
 */
class ReminderProductDivider
