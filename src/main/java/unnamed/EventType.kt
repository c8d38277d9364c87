package unnamed

/** Kind of an analytics event, sent as its eventAction. */
enum class EventType(val value: String) {
    View("view"),
    Click("click"),
    Input("input")
}
