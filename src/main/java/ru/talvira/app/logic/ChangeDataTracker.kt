/*
 * Polls the server from a background coroutine loop. Each pass loads a status and compares it with
 * the stored one to decide which of cart, order counters, profile and reply counters to fetch
 * again, then hands the results to one listener on the main thread. start launches the loop: run a
 * check, then wait on a lock condition for up to ten seconds. load wakes the loop early, and with
 * force it makes the next pass fetch every source the user's state permits. The forceUpdate flag
 * and requestCounter are shared between callers and the loop.
 */
package ru.talvira.app.logic

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.talvira.api.model.ApiNewRepliesCounters
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.api.RPC
import ru.talvira.app.api.hasActiveOrders
import ru.talvira.app.storage.AppContext
import ru.talvira.app.utils.asyncIo
import ru.talvira.app.utils.launchDefault
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The data context is read for cached cart, profile, token, region and order stats, but the
 * tracker itself writes back only lastStatus.
 */
class ChangeDataTracker(
    private val coroutineScope: CoroutineScope,
    private val rpc: RPC,
    private val data: AppContext,
) {

    /**
     * Every callback runs on Dispatchers.Main from runCheckerJob, and only for data actually
     * fetched during that pass.
     */
    interface DataListener {

        fun onCartUpdated(cart: ApiUserCartResponse)

        fun onProfileUpdated(profile: ApiProfile)

        fun onOrdersUpdated(newCounts: ApiOrderCounters, oldCounts: ApiOrderCounters?)

        fun onRepliesUpdated(repliesCounters: ApiNewRepliesCounters)
    }

    /**
     * Volatile because the completion handler clears it from the loop's thread while callers read
     * it from theirs; null means no loop is running.
     */
    @Volatile
    private var job: Job? = null

    private var listener: DataListener? = null

    /**
     * Set by start and by load(force). A pass clears it only if it still holds the value read at
     * the pass start, so a force raised mid-pass carries over to the next pass.
     */
    private val forceUpdate = AtomicBoolean()

    /**
     * Counts passes and drives the every-fifth refresh; a force resets it so the next pass gets id
     * 0.
     */
    private val requestCounter = AtomicInteger()

    /**
     * Used only so load can wake the waiting loop. A signal sent while no pass is waiting is not
     * remembered, and that wait runs the full ten seconds.
     */
    private val lock = ReentrantLock()

    private val condition: Condition = lock.newCondition()

    /**
     * Restarting forces a full pass at once, so the new listener receives fresh data.
     */
    fun setDataListener(dataListener: DataListener) {
        listener = dataListener
        restart()
    }

    /**
     * The loop sees cancellation only at its isActive check or inside suspending calls, so a wait
     * already in progress runs to its end first.
     */
    fun stop() {
        job?.cancel()
        job = null
        listener = null
    }

    fun load(force: Boolean = false) {
        log("Request to load new data (force = $force)")
        if (force) {
            forceUpdate.set(true)
            requestCounter.set(0)
        }
        // No loop means nothing to signal; restart both forces and launches.
        if (job == null) {
            log("Tracker job not started")
            restart()
        } else {
            lock.withLock {
                log("Notify task job")
                condition.signalAll()
            }
        }
    }

    fun restart() {
        log("Restart tracker")
        // Job is nulled before start, so start always launches a new loop; the old loop's
        // completion handler leaves the new job alone.
        job?.cancel()
        job = null
        start()
    }

    fun start() {
        log("Start tracker")
        // Also covers a finished job whose completion handler has not yet cleared the field.
        if (job == null || job?.isActive == false) {
            forceUpdate.set(true)
            requestCounter.set(0)
            val trackingJob = coroutineScope.launchDefault {
                log("Tracking task started")
                while (isActive) {
                    log("Perform check")
                    try {
                        // False only for a logged-out user who has a region and no pending force;
                        // the loop ends and the next load call starts a new one.
                        if (!runCheckerJob()) {
                            log("Stopping job")
                            break
                        }
                    } catch (ex: Exception) {
                        logError("Got exception - do next iteration", ex)
                    }
                    log("Await for 10 seconds")
                    // await blocks a Default thread rather than suspending; it returns false when
                    // the ten seconds elapse without a signal.
                    val timeout = lock.withLock {
                        condition.await(10L, TimeUnit.SECONDS)
                    }
                    log("Timed out: ${!timeout}")
                }
                log("Tracking task finished")
            }
            trackingJob.invokeOnCompletion {
                log("Cleanup job")
                // Identity check keeps a late-finishing old loop from clearing a newer job set by
                // restart.
                if (job === trackingJob) job = null
            }
            job = trackingJob
        } else {
            log("Already started - ignore")
        }
    }

    /**
     * Reads all inputs once, fetches the selected sources in parallel and delivers them on the
     * main thread. It returns false to end the loop.
     */
    private suspend fun runCheckerJob(): Boolean {
        val oldStatus = data.lastStatus
        val hasCity = data.selectedRegion != null
        val forced = forceUpdate.get()
        val authorized = data.isLoggedIn
        // A guest without a region is still processed, so that a first pass can load a cart.
        if (!authorized && !forced && hasCity) {
            log("Unauthorized user with data - stop processing")
            return false
        }
        val cachedCart = data.userCart
        val sessionToken = data.sessionToken
        val oldOrderCounts = data.lastOrderStats

        var newCart: ApiUserCartResponse? = null
        var newOrderCounts: ApiOrderCounters? = null
        var newProfile: ApiProfile? = null
        var newReplies: ApiNewRepliesCounters? = null

        val newStatus = withContext(Dispatchers.Default) {

            // Guests never fetch a status, so for them only the forced branch of the cart decision
            // can fire.
            val lastStatus = if (!authorized) null else rpc.getLastStatus()
            val cachedProfile = if (!hasCity) null else data.userProfile

            var statusLoaded = lastStatus != null
            var cartInfoLoaded = false
            var orderStatsLoaded = false
            var userInfoLoaded = false
            var newRepliesLoaded = false

            // Every fifth check also refreshes order counters and replies
            val requestId = requestCounter.getAndIncrement()
            // Ids 0, 5, 10, … qualify. After a force the counter is reset, so the first pass has
            // id 0 and qualifies.
            val shouldRequestOrders = (requestId % 5 == 0)


            // A cart is fetched when forced, when the server's cart stamp is 0, when there is no
            // session token or cached cart, when there is no stored status, or when the stamp
            // changed.
            val cartDeferred = if (!hasCity) null
            else when {

                forced -> {
                    cartInfoLoaded = true
                    asyncIo { rpc.loadUserCart() }
                }

                !statusLoaded -> null

                lastStatus?.lastCartUpdate == 0L -> {
                    cartInfoLoaded = true
                    asyncIo { rpc.loadUserCart() }
                }

                sessionToken.isBlank() || cachedCart == null -> {
                    cartInfoLoaded = true
                    asyncIo { rpc.loadUserCart() }
                }

                oldStatus == null -> {
                    cartInfoLoaded = true
                    asyncIo { rpc.loadUserCart() }
                }

                oldStatus.lastCartUpdate != lastStatus?.lastCartUpdate -> {
                    cartInfoLoaded = true
                    asyncIo { rpc.loadUserCart() }
                }

                else -> null
            }

            // For example, a stored lastOrderUpdate of 7 and a fetched one of 9 trigger a load.
            // Equal stamps load only on a qualifying pass, and only while the old counters show
            // active orders.
            val ordersStatDeferred = if (!hasCity || !authorized) null
            else when {

                forced -> {
                    orderStatsLoaded = true
                    asyncIo { rpc.getOrderCounters() }
                }

                !statusLoaded -> null

                oldStatus == null -> {
                    orderStatsLoaded = true
                    asyncIo { rpc.getOrderCounters() }
                }

                oldStatus.lastOrderUpdate != lastStatus?.lastOrderUpdate -> {
                    orderStatsLoaded = true
                    asyncIo { rpc.getOrderCounters() }
                }

                shouldRequestOrders && oldOrderCounts.hasActiveOrders -> {
                    orderStatsLoaded = true
                    asyncIo { rpc.getOrderCounters() }
                }

                else -> null
            }

            val userDeferred = if (!hasCity || !authorized) null
            else when {

                forced -> {
                    userInfoLoaded = true
                    asyncIo { rpc.loadProfile() }
                }

                !statusLoaded -> null

                // A missing cached profile forces a fetch even when the status stamps are
                // unchanged.
                cachedProfile == null -> {
                    userInfoLoaded = true
                    asyncIo { rpc.loadProfile() }
                }

                oldStatus == null -> {
                    userInfoLoaded = true
                    asyncIo { rpc.loadProfile() }
                }

                oldStatus.lastProfileUpdate != lastStatus?.lastProfileUpdate -> {
                    userInfoLoaded = true
                    asyncIo { rpc.loadProfile() }
                }

                else -> null
            }

            val repliesDeferred = if (!hasCity || !authorized) null
            else when {

                forced -> {
                    newRepliesLoaded = true
                    asyncIo { rpc.loadNewRepliesCounters() }
                }

                !statusLoaded -> null

                oldStatus == null -> {
                    newRepliesLoaded = true
                    asyncIo { rpc.loadNewRepliesCounters() }
                }

                // Replies have no stamp in the status, so they refresh only on forced, first, or
                // every-fifth passes.
                shouldRequestOrders -> {
                    newRepliesLoaded = true
                    asyncIo { rpc.loadNewRepliesCounters() }
                }

                else -> null
            }

            if (cartInfoLoaded) {
                log("Load new cart")
            }
            if (orderStatsLoaded) {
                log("Load new order counts")
            }
            if (userInfoLoaded) {
                log("Load new profile")
            }
            if (newRepliesLoaded) {
                log("Load new replies")
            }

            // All requests start before any await, so they run at the same time; one failing await
            // makes the pass throw and nothing is stored.
            newCart = cartDeferred?.await()
            newOrderCounts = ordersStatDeferred?.await()
            newProfile = userDeferred?.await()
            newReplies = repliesDeferred?.await()

            lastStatus

        }

        // The force flag is cleared only after the fetches succeed, so a pass that throws is
        // retried as forced.
        forceUpdate.compareAndSet(forced, false)

        // Without a status (a guest never fetches one) nothing is stored, and only a cart that a
        // forced pass loaded is passed to the listener.
        if (newStatus == null) {
            newCart?.let { cart -> withContext(Dispatchers.Main) { listener?.onCartUpdated(cart) } }
            return true
        }

        // The status is stored before delivery, so the next pass compares against it even if a
        // listener callback fails.
        data.lastStatus = newStatus
        withContext(Dispatchers.Main) {
            newCart?.let { cart ->
                log("got new cart")
                listener?.onCartUpdated(cart)
            }
            newOrderCounts?.let { counts ->
                log("got new orders statistics")
                listener?.onOrdersUpdated(counts, oldOrderCounts)
            }
            newProfile?.let { profile ->
                log("got new profile")
                listener?.onProfileUpdated(profile)
            }
            newReplies?.let { replies ->
                log("got new replies")
                listener?.onRepliesUpdated(replies)
            }
        }
        return true
    }


    companion object {

        private val debugLogs = false

        private fun log(message: String) {
            if (isLoggingEnabled()) {
                Log.v("DataTracker", message)
            }
        }

        private fun logError(message: String, e: Throwable?) {
            if (isLoggingEnabled()) {
                Log.v("DataTracker", message, e)
            }
        }

        fun isLoggingEnabled(): Boolean = debugLogs
    }

}
