/*
 * Posts offers feedback text for a request through the paired service, and skips silently when the
 * request has no returnValue id.
 */
package org.koin.generated.DefaultKy

internal class SubmitRequestSuspendLambda(
    private val pair: ServicePair2,
    private val request: ActionHandler,
) {
    suspend fun submit() {
        val requestId = request.returnValue ?: return
        val text = request.abstractInfo.text

        pair.value.postOffersFeedback(requestId, text)
    }
}
