package unnamed

/** The "collapse" chip of an expanded variant group [key]. */
data class CollapseVariantsItem(val key: String)
