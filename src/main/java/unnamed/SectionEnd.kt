package unnamed

/**
 * Closes a section of the reminder list.
 */
object SectionEnd
