package unnamed

/** Sends the map screen's (AMapScreen) filter tap event: which filter, tapped where. */
fun AnalyticsTracker.logFilterTap(source: MapAnalyticsSource, type: FilterType) {
    runInScope {
        AnalyticsTracker.createAnalyticsEvent(this, category = "map", action = "filter tap", label = type.name, value = source.value)
    }
}
