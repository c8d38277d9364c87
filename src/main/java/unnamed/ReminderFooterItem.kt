package unnamed

/**
 * The note row the edit form shows after the product header.
 */
class ReminderFooterItem : ReminderListItem
