package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.talvira.app.storage.LocalData

/**
 * True while the feed has an entry created after the later of the last read time and the last
 * feed view.
 */
fun observeFlag(storage: LocalData, scope: CoroutineScope): StateFlow<Boolean> =
    storage.lastStatusFlow
        .map { status ->
            status != null && status.lastFeedCreatedAt != 0L && (
                status.lastFeedCreatedAt >= storage.lastReadNotificationTimeline
                    || (status.lastFeedViewedAt > 0L && status.lastFeedCreatedAt >= status.lastFeedViewedAt)
                )
        }
        .stateIn(scope, SharingStarted.Eagerly, false)
