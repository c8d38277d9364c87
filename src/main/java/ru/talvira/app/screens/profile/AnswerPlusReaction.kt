/*
 * Toggles my positive reaction on a review answer, logging an analytics event before the presenter
 * sends the request.
 */
package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiReview
import ru.talvira.api.model.ApiReviewComment
import ru.talvira.api.model.ApiReviewRating

suspend fun AReviewPresenter.reactAnswerPlus(
    comment: ApiReviewComment,
    review: ApiReview
): ApiReviewRating? {
    return if (comment.isMyPlus) {
        screen.trackEvent("unreact on review", "reaction_type" to "positive", *analyticsParams(review))
        unreactComment(comment.commentId)
    } else {
        screen.trackEvent("react on review", "reaction_type" to "positive", *analyticsParams(review))
        plusComment(comment.commentId)
    }
}
