/*
 * Toggles my positive reaction on a whole review, logging analytics first and then calling the
 * presenter.
 */
package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiReview
import ru.talvira.api.model.ApiReviewRating
import ru.talvira.app.screens.AppScreen

suspend fun AReviewPresenter.reactReviewPlus(
    review: ApiReview,
    screen: AppScreen,
    extraParams: () -> Array<out Pair<String, Any?>>
): ApiReviewRating? {
    return if (review.isMyPlus) {
        screen.trackEvent("unreact on review", "reaction_type" to "positive", *extraParams(), *analyticsParams(review))
        unreactReview(review.reviewId)
    } else {
        screen.trackEvent("react on review", "reaction_type" to "positive", *extraParams(), *analyticsParams(review))
        plusReview(review.reviewId)
    }
}
