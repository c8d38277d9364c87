package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiReview
import ru.talvira.api.model.ApiReviewRating

private class AReviewPresenterSetReviewRating(
    private val presenter: AReviewPresenter,
    private val review: ApiReview,
    private val rating: ApiReviewRating
) : (Any) -> Any {
    /**
     * Only ReviewItem entries get a fresh item with the new rating; others are returned as is.
     */
    override fun invoke(p1: Any) = when (p1) {
        is ReviewItem -> ReviewItem(presenter.updateReviewRating(review, rating))
        else -> p1
    }
}
