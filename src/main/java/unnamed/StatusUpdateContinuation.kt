/*
 * Loads the latest status and decides which section refreshes to launch, each a refreshBlock job
 * with its own code started through CoroutineBuilders.flowOnMain. Cart, orders, counters, profile
 * and replies each get at most one job, chosen from the force flag, the requested sections and
 * whether status timestamps moved since the previous status. An unauthorized call launches
 * nothing. The chosen jobs are awaited together before the loaded status is returned.
 */
package unnamed

import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import ru.talvira.api.model.ApiLastStatus
import ru.talvira.api.model.ApiOrderCounters
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiUserCartResponse

internal suspend fun refreshStatus(
    scope: CoroutineScope,
    owner: CartRefresher,
    forceRefresh: Boolean,
    authorized: Boolean,
    sections: EnumSet<NoOpEvent>,
    lastQuery: String,
    cartResponse: ApiUserCartResponse?,
    previousStatus: ApiLastStatus?,
    orderCounters: ApiOrderCounters?
): ApiLastStatus? {
    val status: ApiLastStatus? = owner.api.loadLastStatus(forceRefresh)
    // The profile is fetched only for authorized calls.
    val profile: ApiProfile? = if (!authorized) null else owner.cartSource.currentProfile()
    owner.stateLock.lock()
    var versionSlot: Int
    // The version is read under stateLock and reduced modulo 5.
    try {
        versionSlot = owner.version % 5
    } finally {
        owner.stateLock.unlock()
    }
    // Version 10 gives slot 0 and a fresh slot; version 7 gives slot 2 and not.
    val freshSlot: Boolean = versionSlot == 0

    // Cart is the only section that can refresh without forceRefresh.
    val c1 = when {
        !authorized -> null
        sections.contains(NoOpEvent.Cart) -> {
            CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 4))
        }
        status != null -> {
            // Codes in order: 5 for a forced refresh with a zero cart timestamp, 6 for a blank
            // query or missing cart response, 7 for no previous status, and 8 for a changed cart
            // timestamp.
            if (forceRefresh && status.lastCartUpdate == 0L) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 5))
            } else if (lastQuery.isBlank() || cartResponse == null) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 6))
            } else if (previousStatus == null) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 7))
            } else if (previousStatus.lastCartUpdate != status.lastCartUpdate) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 8))
            } else {
                null
            }
        }
        else -> null
    }
    val c2 = when {
        !authorized -> null
        !forceRefresh -> null
        sections.contains(NoOpEvent.Orders) -> {
            CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 0))
        }
        previousStatus == null -> {
            CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 1))
        }
        // An unchanged order timestamp refreshes only with active orders on a fresh slot (code 3).
        // A null status or a changed timestamp falls through to code 2.
        status != null && previousStatus.lastOrderUpdate == status.lastOrderUpdate -> {
            if (status.activeOrdersCount > 0 && freshSlot) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 3))
            } else {
                null
            }
        }
        else -> CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 2))
    }
    val c3 = when {
        !authorized -> null
        !forceRefresh -> null
        status == null -> null
        // Counters are requested only when a status loaded and none were passed in.
        orderCounters != null -> null
        else -> CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 12))
    }
    val c4 = if (!authorized) null else {
        if (!forceRefresh) null
        else if (sections.contains(NoOpEvent.Profile)) {
            CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 13))
        } else if (status != null) {
            // Codes in order: 14 for a missing profile, 15 for no previous status, and 16 for a
            // changed profile timestamp.
            if (profile == null) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 14))
            } else if (previousStatus == null) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 15))
            } else if (previousStatus.lastProfileUpdate != status.lastProfileUpdate) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 16))
            } else {
                null
            }
        } else {
            null
        }
    }
    val c5 = if (!authorized) null else {
        if (!forceRefresh) null
        else if (sections.contains(NoOpEvent.NewReplies)) {
            CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 9))
        } else if (status != null) {
            if (previousStatus == null) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 10))
            } else if (freshSlot) {
                CoroutineBuilders.flowOnMain(scope, refreshBlock(owner, null, 11))
            } else {
                null
            }
        } else {
            null
        }
    }
    // Skipped sections are null and dropped. awaitAll fails as soon as any launched job fails.
    listOfNotNull(c1, c3, c4, c5, c2).awaitAll()
    return status
}
