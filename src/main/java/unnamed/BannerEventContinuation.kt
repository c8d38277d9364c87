/*
 * Sends banner and search analytics through the tracker's sink, and holds two store helpers. One
 * reads a value and a counter, writing the held value back if corruption is signalled; the other
 * transforms loaded data on a background context and saves it only when it changed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiBanner
import ru.talvira.api.model.ApiMediaEvent

internal suspend fun sendBannerEvent(
    placement: BannerPlacement,
    banner: ApiBanner,
    event: String,
    tracker: AnalyticsTracker2
) = tracker.analyticsSink.sendMediaEvent(
    ApiMediaEvent(
        place = placement.code,
        mediaId = banner.orderNumber.toString(),
        mediaPlace = "${placement.code}-${banner.orderNumber}",
        event = event,
        productId = if (banner.productIds.size == 1) banner.productIds.firstOrNull() else null,
        productIds = if (banner.productIds.size != 0 && banner.productIds.size != 1) banner.productIds else null
    )
)

internal suspend fun loadSearchEvent(tracker: AnalyticsTracker2, query: SearchQuery, eventType: String, intelPayload: Long?) = tracker.analyticsSink.sendSearchEvent(query, eventType, intelPayload)

internal suspend fun storeCounter(repository: ProductRepository, holder: ObjectHolder2, counter: IntHolder) {
    try {
        holder.value = repository.fetchValue()
        counter.value = (repository.session().awaitReady() as Number).toInt()
    } catch (e: CorruptionEvent) {
        // Fall back to writing the last fetched value back to the store
        counter.value = (repository.saveValue(holder.value, true) as Number).toInt()
    }
}

internal suspend fun updateStore(repository: ProductRepository, bg: CoroutineContext, block: (LoadResult, Any?) -> Any?): Any? {
    val current = repository.load(true) as LoadResult
    val newData = withContext(bg) {
        block(current, null)
    }
    // A hash different from dataHash means the block changed the loaded data in place, so nothing
    // is saved and null is returned.
    if ((if (current.data == null) 0 else current.data.hashCode()) != current.dataHash) {
        TaskDispatcher2.throwIllegalState("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        return null
    }
    // Equal data skips the write; either way the new data is returned.
    return if (current.data == newData) {
        newData
    } else {
        repository.saveValue(newData, true)
        newData
    }
}
