package unnamed

import ru.talvira.api.model.ApiAnalyticsEvent

/** Builds the map screen's (AMapScreen) "address typed in" event. */
class AnalyticsTask(private val tracker: AnalyticsTracker, private val continuation: Any?, private val kind: Int) :
    suspend () -> ApiAnalyticsEvent {

    override suspend fun invoke(): ApiAnalyticsEvent =
        AnalyticsTracker.createAnalyticsEvent(tracker, category = "map", action = "address type in")
}
