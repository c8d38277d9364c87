package unnamed

import unnamed.AnalyticsTracker.Companion.createAnalyticsEvent
import unnamed.AnalyticsTracker.Companion.gson

/**
 * The map filters were applied from [placement]'s filter dialog; [changed] tells whether they differ
 * from the ones the dialog opened with. Same form as the tracker's other map clicks (MapClickEvents).
 */
fun AnalyticsTracker.trackFiltersApply(placement: MapScreen2, changed: Boolean) = runInScope {
    createAnalyticsEvent(this, type = "click", category = placement.path, action = "btn", label = "applyFilters",
        value = gson.toJson(mapOf("isChanged" to changed)))
}
