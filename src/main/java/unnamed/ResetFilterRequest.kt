package unnamed

/** An on/off filter chip of the map; [selected] is the filter's current state. */
data class ResetFilterRequest(val kind: FilterType, val selected: Boolean)
