package unnamed

/** The first row of the map's pharmacy list: its sort order, tap to change it. */
object SortHeaderItem
