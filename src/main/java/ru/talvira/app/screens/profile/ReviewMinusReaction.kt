/*
 * Toggles my negative reaction on a whole review, logging analytics first and then calling the
 * presenter.
 */
package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiReview
import ru.talvira.api.model.ApiReviewRating
import ru.talvira.app.screens.AppScreen

suspend fun AReviewPresenter.reactReviewMinus(
    review: ApiReview,
    screen: AppScreen,
    extraParams: () -> Array<out Pair<String, Any?>>
): ApiReviewRating? {
    // If my minus is already set, the call becomes an unreact.
    return if (review.isMyMinus) {
        // Caller-supplied params are spread before the review's own analytics params.
        screen.trackEvent("unreact on review", "reaction_type" to "negative", *extraParams(), *analyticsParams(review))
        unreactReview(review.reviewId)
    } else {
        screen.trackEvent("react on review", "reaction_type" to "negative", *extraParams(), *analyticsParams(review))
        minusReview(review.reviewId)
    }
}
