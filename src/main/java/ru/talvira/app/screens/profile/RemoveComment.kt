/*
 * Deletes a comment on the server. On success it strips the comment from the matching review item
 * in the adapter and shows a notification.
 */
package ru.talvira.app.screens.profile

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import ru.talvira.api.model.ApiReview
import ru.talvira.app.R
import ru.talvira.app.screens.AppScreen

private suspend fun AReviewPresenter.removeComment(
    screen: AppScreen,
    commentId: Long,
    reviewId: Long,
    review: ApiReview
) {
    /* Отправляем запрос */
    val result = deleteComment(commentId)
    // If the coroutine was cancelled during the request, the screen is left untouched.
    if (!coroutineContext.isActive) {
        return
    }
    // The result is a nullable Boolean, so null, false and true each need their own branch.
    when(result) {
        null -> screen.showDefaultError()
        false -> screen.showErrorNotification(R.string.q4)
        true -> {
            /* Удаляем комментарий из отзыва */
            adapter.transformElements(CommentRemovedTransform(reviewId, this, review, commentId))

            /* Показываем нотификацию */
            screen.showNotification(R.string.ad)
        }
    }
}
