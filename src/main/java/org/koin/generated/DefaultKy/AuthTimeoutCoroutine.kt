package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay
import sid.sdk.auth.utils.events.AuthEvents
import kotlin.math.abs

// Rejects the web auth when the last auth time is more than 5 s away from the request time.
internal suspend fun checkAuthTimeout(requestTime: Long) {
    // The half-second wait comes first, so an auth time set during it is read.
    delay(500L)
    val lastAuthTime = (AuthDependencies.stateHolder as AuthSession).timestamp
    // abs rejects in both directions; a gap of exactly 5000 ms passes.
    if (abs(requestTime - lastAuthTime) > 5000L) {
        (AuthDependencies.stateHolder as AuthSession).handleEvents(AuthEvents.WebAuthReject)
    }
}
