/*
 * Builds suspend blocks that a caller launches in a coroutine scope. The two comment functions
 * follow the same order: validate first, then submit only when validation returns an empty list.
 * If validation returns null, a failure message is shown. If it returns errors, one message is
 * shown and the input goes back to an editor. submitReviewCoroutine patches the matching review
 * item in the bound list, while submitCommentCoroutine passes the new comment to a callback.
 * subscribeCoroutine sets the holder's subscription before waiting on it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import ru.talvira.api.model.FieldError
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.AppScreen

/**
 * Validates a comment for the given review, then submits it and appends the new comment
 * to the matching review item in the list.
 */
fun submitReviewCoroutine(
    reviewActions: ReviewActions,
    itemId: Long,
    input: String,
    screen: AppScreen<*>,
    review: ReviewModel,
): suspend CoroutineScope.() -> Unit = submit@{
    // A null result counts as a load failure, and an empty list means the input passed validation.
    val list = reviewActions.loadFieldErrors(itemId, input)
    // Checked after the suspend call, so a scope cancelled during validation shows nothing.
    if (!isActive) {
        return@submit
    } else if (list == null) {
        screen.showLoadError()
    } else {
        // Only the first validation error is reported
        for (item in list) {
            val fieldError = item
            // Errors on any field except content, and content errors other than max, all get the
            // generic invalid-data message.
            if (fieldError.field != "content") {
                screen.showMessage(R.string.message_invalid_data)
            } else if (fieldError.error == "max") {
                screen.showMessage(
                    R.string.message_too_long,
                    fieldError.constraint?.get("max")?.toInt() ?: 0
                )
            } else {
                screen.showMessage(R.string.message_invalid_data)
            }
            // The rejected input is passed back so the sheet reopens with the same text.
            reviewActions.showMessageSheet(review, input)
            return@submit
        }
        // Reached only when validation returned an empty list.
        val submitReview = reviewActions.submitReview(itemId, input)
        // Checked a second time because the submit call also suspends.
        if (isActive) {
            if (submitReview != null) {
                val items: List<ListItem> = reviewActions.getBinding().items
                // The index is found after submission returns, and -1 means the review is no
                // longer listed, so nothing is updated.
                val i1 = items.indexOfFirst { it is ReviewItem && it.review.id == itemId }
                if (i1 < 0) {
                    return@submit
                }
                // Both the bounds read and the type cast must succeed, or the block ends quietly.
                val reviewItem = reviewActions.getBinding().items.getOrNull(i1) as? ReviewItem
                    ?: return@submit
                val currentReview = reviewItem.review
                // The submitted comment is appended after the existing ones.
                val updated = currentReview.copy(comments = currentReview.comments + submitReview)
                // The id is recorded as pending before the item is replaced.
                reviewActions.pending.add(itemId)
                reviewActions.getBinding().updateItem(i1, ReplaceReview(updated, 1))
                reviewActions.scrollTo(i1)
            } else {
                screen.showMessage(R.string.message_invalid_data_retry)
            }
        }
    }
}

/**
 * Stores a new subscription on the holder and waits on it with its start and finish callbacks.
 */
fun subscribeCoroutine(
    holder: SubscriptionHolder,
    dataSource: DataSource,
    request: SubscriptionRequest,
    id: Long,
    listener: UpdateListener,
): suspend UpdateScope.() -> Unit = {
    holder.subscription = dataSource.subscribe(request, id)
    val callback = SubscriptionCallback(dataSource, holder, listener, this)
    val action = DataSourceAction(dataSource, holder, request, 13)
    holder.await(callback, action)
}

/**
 * Validates and submits a review comment through the given functions, reporting problems
 * through the presenter's controller.
 */
fun submitCommentCoroutine(
    validate: suspend (Long, String) -> List<FieldError>?,
    reviewId: Long,
    text: String,
    presenter: ReviewsPresenter,
    submit: suspend (Long, String) -> ReviewComment?,
    onCommentAdded: (ReviewComment) -> Unit,
): suspend CoroutineScope.() -> Unit = comment@{
    val controller = presenter.controller
    val list = validate(reviewId, text)
    if (list == null) {
        // A null validation result only notifies the user, and neither submits nor reopens the
        // editor.
        controller.notifyUser(2131952258, FeedbackKind.Nope)
        return@comment
    }
    // Only the first validation error is reported
    for (item in list) {
        val fieldError = item
        if (fieldError.field != "content") {
            controller.notifyUserText(Text.fromRes(R.string.message_invalid_data), FeedbackKind.Nope)
        } else if (fieldError.error == "max") {
            controller.notifyUserText(
                Text.fromRes(
                    R.string.message_too_long,
                    fieldError.constraint?.get("max")?.toInt() ?: 0
                ),
                FeedbackKind.Nope
            )
        } else {
            controller.notifyUserText(Text.fromRes(R.string.message_invalid_data), FeedbackKind.Nope)
        }
        // The draft carries the review id and the rejected text back into the editor.
        controller.dispatch(OpenCommentEditor(CommentDraft(reviewId, text)))
        return@comment
    }
    // Reached only when validation returned an empty list.
    val comment = submit(reviewId, text)
    if (comment == null) {
        controller.notifyUser(R.string.message_invalid_data_retry, FeedbackKind.Nope)
    } else {
        // On success no list is touched here, and updating the display is left to the callback.
        onCommentAdded(comment)
    }
}
