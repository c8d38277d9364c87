package unnamed

/** Marker of the rows list adapters show (header, note and summary items). */
interface ListItem
