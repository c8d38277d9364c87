/*
 * Requests a MobileId auth for the session, checks it, then polls for a temporary token until it
 * arrives or the flow fails. Each failing exit calls onFailure and logs a result of "skip" or
 * "false". Success logs "true" and hands the token to onComplete.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun SeamlessChecker.runMobileIdAuthFlow(
    sessionId: String,
    requireToken: Boolean,
    onFailure: () -> Unit,
    onComplete: suspend (String?, Any?) -> Unit
) {
    // A failed request or a missing result leaves this null.
    val apiAuthGetMobileId = api.runRequest(AccessRestriction.None) {
        api.getMobileIdAuth(sessionId, requireToken)
    }?.result

    if (apiAuthGetMobileId == null) {
        onFailure()
        logEvent("result" to "skip")
        return
    } else if (apiAuthGetMobileId.getUrl().isNullOrBlank()) {
        SentryLogger.logWarning(null, "No MobileId url for token %s", apiAuthGetMobileId.token)
        onFailure()
        logEvent("result" to "skip")
        return
    }

    // The auth is verified before any token request is made.
    if (!checkMobileIdAuth(apiAuthGetMobileId)) {
        onFailure()
        logEvent("result" to "false")
        return
    }

    var confirmResponse = apiAuthGetMobileId.getToken().let { token ->
        api.runRequest(AccessRestriction.None) { api.getMobileIdToken(token) }
    }

    var attempt = 0
    var temporaryToken: String? = null

    // Each pass handles one confirm response. Success with a nonblank token leaves the loop, an
    // error code of 425 waits and asks again, and any other error ends in failure.
    while (true) {
        if (confirmResponse == null) {
            onFailure()
            logEvent("result" to "false")
            return
        }

        if (confirmResponse.error == null) {
            temporaryToken = confirmResponse.result
            if (temporaryToken.isNullOrBlank()) {
                onFailure()
                logEvent("result" to "false")
                return
            }
        } else if (confirmResponse.error?.code != 425) {
            onFailure()
            logEvent("result" to "false")
            return
        } else {
            attempt++

            if (attempt > 3) {
                onFailure()
                logEvent("result" to "false")
                return
            }

            delay(SeamlessChecker.TIMEOUT)
        }

        // The token is only set in the success branch, so this breaks exactly when a usable token
        // arrived.
        if (!temporaryToken.isNullOrBlank()) {
            break
        }

        confirmResponse = apiAuthGetMobileId.getToken().let { token ->
            api.runRequest(AccessRestriction.None) { api.getMobileIdToken(token) }
        }
    }

    logEvent("result" to "true")
    onComplete(temporaryToken, Cart.DEFAULT)
}
