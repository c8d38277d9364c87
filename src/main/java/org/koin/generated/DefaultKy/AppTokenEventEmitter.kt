/*
 * Turns a stream of token check results into token events: as a flow collector, it maps each
 * emitted result to one event and passes it to the callback given at construction.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import sid.sdk.app_token.utils.events.AppTokenEvents

internal class AppTokenEventEmitter(
    private val onEvent: (AppTokenEvents) -> Unit
) : FlowCollector<TokenCheckResult> {

    override suspend fun emit(value: TokenCheckResult) {
        // Several results share one event: Success and Completed both give Success; Unavailable,
        // NoService and Missing give ServiceNotAvailable; Failed and Error give ServiceError.
        val event = when (value) {
            ExpiredResult -> AppTokenEvents.HasExpire
            FreshResult -> AppTokenEvents.IsValid
            SuccessResult -> AppTokenEvents.Success
            UnavailableResult -> AppTokenEvents.ServiceNotAvailable
            InvalidLinkResult -> AppTokenEvents.LinkIsNotValid
            CompletedResult -> AppTokenEvents.Success
            NoServiceResult -> AppTokenEvents.ServiceNotAvailable
            DisabledResult -> AppTokenEvents.RequireRelogin
            FailedResult -> AppTokenEvents.ServiceError
            ErrorResult -> AppTokenEvents.ServiceError
            MissingResult -> AppTokenEvents.ServiceNotAvailable
        }

        // The callback runs inside emit, on the collecting coroutine, so a slow callback holds up
        // the flow.
        onEvent(event)
    }
}
