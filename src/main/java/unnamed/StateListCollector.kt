package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the events of [source] into [list]; [kind] tells the collector how to treat them.
 */
class StateListCollector<T>(
    val source: ReminderSyncAction,
    val list: SnapshotStateList<T>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Events reach list through an ApiValueLoader built with list and kind.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.events.l(ApiValueLoader(list, kind))
    }
}
