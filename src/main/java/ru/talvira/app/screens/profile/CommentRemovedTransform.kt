/*
 * Maps list elements so that one review's item is rebuilt without a deleted comment, while every
 * other element passes through unchanged.
 */
package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiReview

class CommentRemovedTransform(
    private val reviewId: Long,
    private val presenter: AReviewPresenter,
    private val review: ApiReview,
    private val commentId: Long
) : (Any) -> Any {

    override fun invoke(arg: Any): Any {
        return if (arg is ReviewItem<*> && arg.review.reviewId == reviewId) {
            // Rebuilds from the captured review, not from arg.review.
            ReviewItem(presenter.withoutComment(review, commentId))
        } else {
            arg
        }
    }
}
