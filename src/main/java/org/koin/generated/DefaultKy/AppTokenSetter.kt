/*
 * Loads the stored app token and exchanges its token through the sink for a mobile authorization,
 * then passes the result to the handler's success path or its HTTP-error path; if no token is
 * stored, it launches MissingResult on the request handler and returns early.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.OIDCParams

suspend fun setAppTokenInformation(
    interceptorHandler: ResponseHandler,
    request: OIDCParams
) {
    val appToken: AppTokenData? = interceptorHandler.eventSink.load()
    val authCode = appToken?.token

    // Both checks are needed because a stored record can exist with a null token, and either case
    // ends here before any request is sent.
    if (appToken == null ||  authCode == null) {
        log(tag = "APP_TOKEN", message = "setAppTokenInformation - null")
        val subscriptionState = interceptorHandler.requestHandler
        subscriptionState.launchEvent(value = MissingResult)
        return
    }

    val updateResult: LoadResult = interceptorHandler.sink
        .requestMobileAuthorize(
            authorizationCode = authCode,
            request = request
        )

    when (updateResult) {
        is LoadSuccess -> {
            interceptorHandler.handleAuthResponse(
                result = updateResult,
                storedAppTokenData = appToken
            )
        }

        is ResultCode -> {
            interceptorHandler.handleHttpError(
                result = updateResult,
                storedAppTokenData = appToken
            )
        }

        else -> {}
    }

    // The result and its code are logged for every outcome, including result types that neither
    // branch above handles.
    val updateResultCode = updateResult.code
    log(tag = "APP_TOKEN", message = "setAppTokenInformation updateResult - $updateResult, code - $updateResultCode")
}
