/*
 * Waits for the navigator container's ram flow when one is set, then sorts the stored token into
 * disabled, missing, expired or fresh and passes that result to the callback.
 */
package org.koin.generated.DefaultKy

import java.util.Date

/**
 * Проверяет срок действия сохранённого токена и передаёт результат в [resultCallback].
 */
suspend fun checkCacheExpiry(
    cacheHolder: ScreenDependencies,
    resultCallback: (Any) -> Unit
) {
    val ramFlow = (cacheHolder.navigator.container as ConfigRamStore).ramFlow
    ramFlow?.await()
    val cacheSource = cacheHolder.store as CacheSource
    val expired = cacheSource.isAuthorized()
    val token = cacheSource.loadToken()
    val result: Any = when {
        // A false isAuthorized() gives DisabledResult before the token is checked.
        !expired -> DisabledResult
        token == null -> MissingResult
        else -> {
            // Converts days to milliseconds, for example 7 * 86400000 = 604800000 ms.
            val expiryMillis = cacheHolder.navigator.config().expiryDays * 86400000L
            if (Date().time > token.createTime() + expiryMillis) ExpiredResult else FreshResult
        }
    }
    resultCallback(result)
}
