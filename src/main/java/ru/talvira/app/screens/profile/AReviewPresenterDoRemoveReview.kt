package ru.talvira.app.screens.profile

import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiReview
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

private suspend fun AReviewPresenter.removeReview(reviewId: Long, screen: AppScreen, review: ApiReview) {
    val success = plusReview(reviewId)
    // Skip UI updates once the coroutine has been cancelled
    if (!kotlin.coroutines.coroutineContext.isActive) return
    // A null result shows the generic error, false shows a separate notice, and only true updates
    // the list and reports removal.
    when (success) {
        null -> screen.showErrorNotification()
        false -> screen.showNotification(R.string.q4)
        true -> {
            adapter.findIndex(removeReviewTransform(reviewId))
            screen.showSuccessNotification(R.string.ed)
            onReviewRemoved(review)
        }
    }
}
