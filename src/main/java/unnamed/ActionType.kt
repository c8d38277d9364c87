package unnamed

/** The element an analytics event happened on (link, sheet). */
enum class ActionType(val value: String) {
    Link("link"),
    Sheet("sheet")
}
