package unnamed

/**
 * Divider between two intakes of a day.
 */
class ScheduleDivider
