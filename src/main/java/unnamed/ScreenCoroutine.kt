/*
 * Packs three suspend blocks into one callable object: each constructor stores its arguments in
 * the same four untyped fields and sets kind, and invoke casts them back according to kind. Kind 0
 * likes a review and shows a toast, kind 1 fetches a rating and applies it to the matching list
 * row, and kind 2 runs a submit block exclusively while it maintains the running and tracking
 * flags of a ScreenModel. The fields are read only in invoke, and their meaning depends on kind.
 */
package unnamed

import java.util.concurrent.CancellationException

import ru.talvira.api.model.ApiReviewRating
import ru.talvira.app.screens.AppScreen
import kotlinx.coroutines.CoroutineScope

class ScreenCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Chooses the branch in invoke: 2 for the ScreenModel constructor, 0 for the
     * ReviewActions-first constructor and 1 for the request-lambda constructor; any value other
     * than 0 or 1 takes the else branch.
     */
    private val kind: Int
    private val owner: Any?
    private val target: Any?
    private val action: Any?
    private val itemId: Long

    constructor(
        owner: ScreenModel,
        target: ScreenData,
        action: ScrollClamp,
        itemId: Long,
    ) {
        kind = 2
        this.owner = owner
        this.target = target
        this.action = action
        this.itemId = itemId
    }

    constructor(
        owner: ReviewActions,
        itemId: Long,
        target: AppScreen<*>,
        action: ReviewModel,
    ) {
        kind = 0
        this.owner = owner
        this.target = target
        this.action = action
        this.itemId = itemId
    }

    constructor(
        target: suspend () -> ApiReviewRating?,
        owner: ReviewActions,
        action: (Int, ApiReviewRating) -> Unit,
        itemId: Long,
    ) {
        kind = 1
        this.owner = owner
        this.target = target
        this.action = action
        this.itemId = itemId
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val screen = target as AppScreen<*>

                @Suppress("UNCHECKED_CAST")
                val actions = owner as ReviewActions

                @Suppress("UNCHECKED_CAST")
                val review = action as ReviewModel
                val result = actions.likeReview(itemId)
                // The suspend call can return after the screen has gone, so the UI steps run only
                // when ypd.d on the scope returns true.
                if (!ypd.d(scope)) return

                when (result) {
                    true -> {
                        // A true result updates the list entry, shows the liked toast and then
                        // reports the review through onReviewChanged; false shows the not-liked
                        // error toast and null shows the default error.
                        actions.listState().update(ReviewItemUpdate(itemId, 0))
                        screen.showToast(
                            messageRes = R.string.pharmacy_reviews_screen_review_liked_toast,
                        )
                        actions.onReviewChanged(review)
                    }

                    false -> screen.showErrorToast(
                        messageRes = R.string.pharmacy_reviews_screen_review_not_liked_toast,
                    )

                    null -> screen.showDefaultError()
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val request = target as suspend () -> ApiReviewRating?
                val rating = request()
                if (!ypd.d(scope)) return

                @Suppress("UNCHECKED_CAST")
                val apply = action as (Int, ApiReviewRating) -> Unit

                @Suppress("UNCHECKED_CAST")
                val actions = owner as ReviewActions
                if (rating != null) {
                    // The row is looked up after the request returns because the list may change
                    // while it is suspended; only ReviewItem rows whose review id equals itemId
                    // match.
                    val index = actions.listState().items.indexOfFirst { it is ReviewItem && it.review.id == itemId }
                    // A missing row drops the fetched rating silently, and no error is shown for
                    // it.
                    if (index < 0) return
                    apply(index, rating)
                } else {
                    actions.host.showDefaultError()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val viewModel = owner as ScreenModel

                @Suppress("UNCHECKED_CAST")
                val screen = target as ScreenData

                @Suppress("UNCHECKED_CAST")
                val target = action as ScrollClamp
                // Takes the pending-request list before the try block, so the same list is resumed
                // on success and cancelled in finally.
                val requests = viewModel.pendingRequests
                val scopeJob = ay5.e(scope.coroutineContext)
                var cancellation: CancellationException? = null
                // isRunning is true only while runExclusive runs; the finally block clears it
                // whether the block returns normally or throws.
                try {
                    viewModel.isRunning = true
                    val block = SubmitReviewCoroutine(screen, viewModel, target, itemId, scopeJob, null)
                    viewModel.scrollRunner.runExclusive(fb7.Default, block)
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    viewModel.isRunning = false
                    // cancelAll also runs after a normal completion, following resumeAll, with a
                    // null cause; the caught exception is passed only when the coroutine was
                    // cancelled, and other exceptions also give null.
                    requests.cancelAll(cancellation)
                    viewModel.isTracking = false
                }
            }
        }
    }
}
