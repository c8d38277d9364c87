package unnamed

import ru.talvira.api.model.ApiAnalyticsEvent

/** Builds the map screen's (AMapScreen) event for the products whose pharmacies are shown. */
class ProductsShownTask(
    private val productIds: List<Long>,
    private val tracker: AnalyticsTracker,
    private val continuation: Any?,
    private val kind: Int,
) : suspend () -> ApiAnalyticsEvent {

    override suspend fun invoke(): ApiAnalyticsEvent = AnalyticsTracker.createAnalyticsEvent(
        tracker,
        category = "map",
        action = "products shown",
        productId = productIds.joinToString(","),
    )
}
