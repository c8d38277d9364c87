package unnamed

/** The "show all" chip of a collapsed variant group [key]. */
data class ShowAllVariantsItem(val key: String)
