/*
 * Suspending extension that emits an auth event into the source's authEvents flow.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.utils.events.AuthEvents

suspend fun AuthEventSource.emitAuthEvent(event: AuthEvents) {
    authEvents.emit(event)
}
