/*
 * A suspend function object that, when invoked, builds one analytics event with category "map",
 * the source's value as label and an action chosen by kind.
 */
package unnamed

import ru.talvira.api.model.ApiAnalyticsEvent

/** Builds the map screen's (AMapScreen) tap events: 1 detect location, 3 pharmacy list. */
class MapEventTask(
    private val tracker: AnalyticsTracker,
    private val source: MapAnalyticsSource,
    private val continuation: Any?,
    private val kind: Int,
) : suspend () -> ApiAnalyticsEvent {

    /**
     * Any kind other than 1 gives "pharmacy list", so kind 3 and every unknown kind share that
     * action.
     */
    override suspend fun invoke(): ApiAnalyticsEvent = AnalyticsTracker.createAnalyticsEvent(
        tracker,
        category = "map",
        action = if (kind == 1) "detect location" else "pharmacy list",
        label = source.value,
    )
}
