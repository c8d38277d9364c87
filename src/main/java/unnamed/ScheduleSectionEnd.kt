package unnamed

/**
 * Closes one day of the details list.
 */
class ScheduleSectionEnd
