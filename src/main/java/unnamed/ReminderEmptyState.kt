package unnamed

/**
 * No product suggestions.
 */
class ReminderEmptyState
