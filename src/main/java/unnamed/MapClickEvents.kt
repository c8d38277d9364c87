package unnamed

/**
 * Map control clicks sent to the stats endpoint, in the form of the tracker's other map clicks
 * (type "click", the placement's path as category).
 */
fun AnalyticsTracker.trackAddressReset() = trackMapClick(MapScreen2.Map, "cross", "resetAddress")

/** The onboarding hint over the map was opened. */
fun AnalyticsTracker.trackMapHintClick() = trackMapClick(MapScreen2.Tutorial, "btn", "openHint")

/** The user went to choose the location by hand. */
fun AnalyticsTracker.trackLocationPick(placement: MapScreen2) = trackMapClick(placement, "btn", "selectLocation")

private fun AnalyticsTracker.trackMapClick(placement: MapScreen2, action: String, label: String) = runInScope {
    AnalyticsTracker.createAnalyticsEvent(this, type = "click", category = placement.path, action = action, label = label)
}
