package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiReviewComment
import ru.talvira.api.model.ApiReviewRating

private class AReviewPresenterSetCommentRating(
    private val presenter: AReviewPresenter,
    private val comment: ApiReviewComment,
    private val rating: ApiReviewRating
) : (Any) -> Any {
    /**
     * Only ReviewItem entries are rebuilt with the updated comment rating; other items pass
     * through unchanged.
     */
    override fun invoke(p1: Any) = when (p1) {
        is ReviewItem -> ReviewItem(presenter.updateCommentRating(p1.review, comment, rating))
        else -> p1
    }
}
