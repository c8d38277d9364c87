package unnamed

/**
 * A row of the address search list taken from the address history.
 */
interface HistoryEntry
