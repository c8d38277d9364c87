package unnamed

/**
 * Divider between two reminders of a section.
 */
object SummaryDivider
