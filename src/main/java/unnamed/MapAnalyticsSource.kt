package unnamed

/** Where a tap on the map screen (AMapScreen) came from, as sent with its analytics event. */
enum class MapAnalyticsSource(val value: String) {
    Map("map"),
    Tutorial("tutorial"),
    FiltersDialog("filters_dialog"),
}
