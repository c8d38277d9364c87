/*
 * Toggles my negative reaction on a review answer, logging an analytics event before the presenter
 * sends the request.
 */
package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiReview
import ru.talvira.api.model.ApiReviewComment
import ru.talvira.api.model.ApiReviewRating

suspend fun AReviewPresenter.reactAnswerMinus(
    comment: ApiReviewComment,
    review: ApiReview
): ApiReviewRating? {
    // If my minus is already set, the tap withdraws it instead of adding another.
    return if (comment.isMyMinus) {
        screen.trackEvent("unreact on review", "reaction_type" to "negative", *analyticsParams(review))
        unreactComment(comment.commentId)
    } else {
        screen.trackEvent("react on review", "reaction_type" to "negative", *analyticsParams(review))
        minusComment(comment.commentId)
    }
}
