package ru.talvira.app.screens.profile

import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiReviewRating

private suspend inline fun AReviewPresenter.setAmount(
    noinline function: suspend () -> ApiReviewRating?,
    onRating: (Int, ApiReviewRating) -> Unit, reviewId: Long
) {
    val rating = function.invoke()
    // Skip UI updates once the coroutine has been cancelled
    if (!kotlin.coroutines.coroutineContext.isActive) return

    if (rating == null) {
        screen.showErrorNotification()
    } else {
        // A review no longer in the list gives -1 and is skipped, so onRating only receives a
        // valid position.
        val pos = adapter.data.indexOfFirst { it is ReviewItem && it.review.reviewId == reviewId }
        if (pos >= 0) onRating(pos, rating)
    }
}
