package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits [delayInMs], reports [action] in the background and, when the action
 * carries an offer id, posts its feedback. Any failure is rethrown.
 */
suspend fun FeedbackActionStore.runHideFeedbackActionCoroutine(
    delayInMs: Long,
    action: ActionHideFeedbackArgs,
) {
    runCatching {
        delay(delayInMs)
        val tracker = analytics as AnalyticsImpl
        val message = action.toString()
        (tracker.coroutineDispatchers as AppCoroutineDispatchers).scope.launch {
            tracker.trackEvent(message)
        }
        val repository = feedbackRepository
        // Without an offer id the event is still tracked, but no feedback is posted.
        val offerId = action.offerId ?: return@runCatching
        (repository as FeedbackRepositoryImpl).postOffersFeedback(offerId, action.contentFilter.feedback)
    }.onFailure { throw it }
}
