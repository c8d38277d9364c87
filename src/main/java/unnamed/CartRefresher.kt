package unnamed

import java.util.EnumSet
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiLastStatus
import ru.talvira.app.api.ApiClient

/**
 * Keeps the user status in sync with the server.
 *
 * Pending events are collected under a lock; while a refresh job exists, new events
 * wake the waiters on [stateChanged] instead of starting another job.
 */
class CartRefresher(
    private val scope: CoroutineScope2,
    private val api: ApiClient,
    private val cartSource: AppPreferences
) {

    private val stateLock = ReentrantLock()
    /**
     * The condition belongs to conditionLock, which must be held to call signalAll.
     */
    private val conditionLock = ReentrantLock()
    private val stateChanged = conditionLock.newCondition()

    // Active refresh job, if any
    @Volatile
    private var refreshJob: Job? = null

    // State protected by [stateLock]
    private var pendingFlags: Set<NoOpEvent> = NoOpEvent.NONE
    private var version = 0

    /**
     * Convenience method to schedule a refresh for a single [NoOpEvent].
     */
    fun requestRefresh(event: NoOpEvent) {
        val events = EnumSet.of(event)
        requestRefreshAll(events)
    }

    /**
     * Adds the given events to the pending ones and either restarts the refresh
     * or wakes the waiting refresh job.
     */
    fun requestRefreshAll(events: Set<NoOpEvent>) {
        Objects.toString(events)
        // Empty input merges nothing but still restarts or wakes the refresh.
        if (events.isNotEmpty()) {
            stateLock.withLock {
                // A new set replaces pendingFlags, so a copy taken in refresh is never changed
                // afterwards.
                val merged = EnumSet.copyOf(pendingFlags)
                events.forEach { event -> merged.add(event) }
                pendingFlags = merged
                version = 0
            }
        }

        // With no job, cancelJob launches a fresh refresh; otherwise only the waiters are
        // signalled.
        if (refreshJob == null) {
            cancelJob()
            return
        }
        conditionLock.withLock { stateChanged.signalAll() }
    }

    /**
     * Reads the cached state, fetches a fresh status off the caller's thread,
     * clears the pending events and stores the received status.
     */
    private suspend fun refresh(): Boolean {
        val lastStatus = cartSource.savedStatus
        val hasRegion = cartSource.selectedRegion2 != null
        val flags = stateLock.withLock {
            EnumSet.copyOf(pendingFlags)
        }
        val hasSession = cartSource.hasSessionToken()
        val cart = cartSource.cartResponse
        val cartId = cartSource.cartId2
        val counters = cartSource.lastOrderStats2

        val status: ApiLastStatus? = withContext(Dispatchers.Default) {
            fetchUserStatus(api, hasSession, hasRegion, flags, cartId, cart, lastStatus, counters)
        }
        // Pending events are cleared even when the fetch returned null.
        stateLock.withLock {
            pendingFlags = NoOpEvent.NONE
            version += 1
        }
        // A null status leaves the stored status and timeline unchanged.
        status?.let { it: ApiLastStatus ->
            cartSource.lastStatus.postValue(it)
            // The read timeline only moves forward; an older lastFeedViewedAt is ignored.
            if (cartSource.lastReadNotificationTimeline2 < it.lastFeedViewedAt)
                cartSource.lastReadNotificationTimeline = it.lastFeedViewedAt
        }
        // Always returns true, whether or not a status arrived.
        return true
    }

    fun cancelJob() {
        // Any existing job is cancelled and cleared before the new refresh is launched.
        val job = refreshJob
        if (job != null) {
            job.cancel(null)
            refreshJob = null
        }
        val newJob = scope.launch {
            refresh()
        }
        refreshJob = newJob
        newJob.invokeOnCompletion { if (refreshJob === newJob) refreshJob = null }
    }
}
