/*
 * Lists reviews of one kind with their nested comments and photos, and carries out their votes,
 * replies, edits, complaints and deletions. A subclass supplies the kind-specific parts through
 * the abstract hooks: the server calls, the targets to open, and the functions that return a
 * changed review. Each action runs the same way: a click handler checks sign-in or opens a sheet
 * or menu, a coroutine in the screen's launch scope calls a hook, and it stops if the coroutine
 * was cancelled. Otherwise it either shows an error or finds the review's current position by id
 * and replaces that list item with a rebuilt ReviewItem.
 */
package ru.talvira.app.screens.profile

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiReview
import ru.talvira.api.model.ApiReviewComment
import ru.talvira.api.model.ApiReviewRating
import ru.talvira.api.model.FieldError
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.ApiClient
import ru.talvira.app.databinding.ItemReviewBinding
import ru.talvira.app.databinding.ItemReviewCommentBinding
import ru.talvira.app.databinding.ItemReviewNewImageBinding
import ru.talvira.app.logic.navigation.MutableTarget
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.MenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.menu.reviewText
import ru.talvira.app.screens.showMenu
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.adapters.ListRecyclerViewAdapter
import ru.talvira.app.utils.image.ImageHelper
import unnamed.ServiceLocator
import java.time.format.DateTimeFormatter

/**
 * A review in a review list.
 */
data class ReviewItem<R : ApiReview<*>>(val review: R)

/**
 * Shows reviews of one kind (product or pharmacy) with their comments, and does what their
 * buttons ask: rate, reply, edit, complain, delete. The kind-specific parts are the hooks below.
 */
abstract class AReviewPresenter<C : ApiReviewComment, R : ApiReview<C>, RT : ApiReviewRating>(
    val screen: AppScreen<*>,
    vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
    val onReviewRemoved: (R) -> Unit,
    eventParams: () -> Array<out Pair<String, Any?>>,
) {
    /**
     * Creates a presenter of one kind where generic review code needs one.
     */
    abstract class Builder<C : ApiReviewComment, R : ApiReview<C>, RT : ApiReviewRating> {
        /**
         * Takes the same arguments as the presenter's constructor, so code that holds only a
         * Builder can create a presenter for its kind.
         */
        abstract fun build(
            screen: AppScreen<*>,
            vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
            onReviewRemoved: (R) -> Unit,
            eventParams: () -> Array<out Pair<String, Any?>>,
        ): AReviewPresenter<C, R, RT>
    }

    /**
     * The "loading more" row at the end of a list.
     */
    object LoaderItem

    /**
     * Held as a lambda and called at each logged event, so the parameters are read when the event
     * happens rather than when the presenter is built.
     */
    private val extraEventParams = eventParams

    /**
     * Read from ServiceLocator on every access instead of being stored in the presenter.
     */
    val imageHelper: ImageHelper get() = ServiceLocator.imageHelper

    /**
     * Protected, so only subclasses use it, from inside a screen's scope.
     */
    protected val AppScreen<*>.api: ApiClient get() = ServiceLocator.api

    /**
     * The caller's presenters are placed ahead of the review row presenter. ReviewItemFilter picks
     * which items the review row presenter handles, and a null item is bound to nothing.
     */
    val adapter: ListRecyclerViewAdapter<Any?> = ListRecyclerViewAdapter(
        *presenters,
        @Suppress("UNCHECKED_CAST")
        CommonRecyclerViewAdapter.Presenter(
            ReviewItemFilter as (ReviewItem<R>?) -> Boolean, ItemReviewBinding::class.java, null
        ) { binding: ItemReviewBinding, _, _, item: ReviewItem<R>? ->
            item?.let { binding.bind(it.review) }
        },
    )

    // review

    abstract fun ItemReviewBinding.bindReview(review: R)

    abstract fun R.isMarked(): Boolean

    /**
     * pos is the index of the tapped photo within review.imageHashes.
     */
    abstract fun galleryTarget(review: R, pos: Int): TargetScreen

    /**
     * Opened from the menu of the user's own review.
     */
    abstract fun editReviewTarget(review: R): TargetScreen

    /**
     * Opened after the "complain on review" event is logged.
     */
    abstract fun complainReviewScreen(reviewId: Long): TargetScreen

    /**
     * Where a signed-out user goes after tapping like or dislike on a review or a comment.
     */
    abstract fun loginScreen(): TargetScreen

    /**
     * Appended after extraEventParams in review events; it is the only parameter set in the
     * comment-complaint event.
     */
    abstract fun eventParams(review: R): Array<Pair<String, Any?>>

    /**
     * Added after edit and delete in the menu of the user's own review; by default nothing is
     * added.
     */
    open fun R.mineReviewMenuItems(): List<MenuItem> = emptyList()

    /**
     * Returns a new review carrying the rating; the list item is replaced with it and is not
     * changed in place.
     */
    abstract fun updateReviewRating(review: R, rating: RT): R

    /**
     * These four vote calls return the new rating, and null means failure, which shows the generic
     * error in setAmount.
     */
    abstract suspend fun plusReview(reviewId: Long): RT?

    abstract suspend fun minusReview(reviewId: Long): RT?

    abstract suspend fun unplusReview(reviewId: Long): RT?

    abstract suspend fun unminusReview(reviewId: Long): RT?

    abstract suspend fun deleteReview(reviewId: Long): Boolean?

    // comment

    abstract fun ItemReviewCommentBinding.bindCommentView(comment: C)

    abstract fun C.isMarked(): Boolean

    /**
     * Opened after the "complain on review comment" event is logged.
     */
    abstract fun complainCommentScreen(commentId: Long): TargetScreen

    /**
     * Passed to ShowBottomSheetIfAuthorized as the target for a signed-out user who tries to reply
     * or edit.
     */
    abstract fun loginForReplyScreen(): TargetScreen

    /**
     * Used after a reply is sent successfully, to build the review that replaces the list item.
     */
    abstract fun R.addComment(comment: C): R

    abstract fun R.deleteComment(commentId: Long): R

    /**
     * Receives the content returned by the server, not the typed text.
     */
    abstract fun R.updateCommentMessage(commentId: Long, message: String): R

    abstract fun updateCommentRating(review: R, comment: C, rating: RT): R

    /**
     * A null result from either send call means failure. For the validate calls, null means the
     * check itself failed, and an empty list means the text passed. sendMessage passes the review
     * id to validateReply.
     */
    abstract suspend fun sendReplyComment(reviewId: Long, message: String): C?

    abstract suspend fun updateComment(commentId: Long, message: String): C?

    abstract suspend fun validateReply(commentId: Long, message: String): List<FieldError>?

    abstract suspend fun validateEdit(commentId: Long, message: String): List<FieldError>?

    abstract suspend fun plusComment(commentId: Long): RT?

    abstract suspend fun minusComment(commentId: Long): RT?

    abstract suspend fun unplusComment(commentId: Long): RT?

    abstract suspend fun unminusComment(commentId: Long): RT?

    private fun ItemReviewBinding.bind(review: R) {
        name.text = review.name
        date.text = review.createdAt.format(DATE_FORMAT)
        text.text = reviewText(root.context, review)
        // The text view is hidden when reviewText gives only whitespace.
        text.isVisible = text.text.isNotBlank()
        ratingStars.rating = review.rating.toFloat()
        actionLike.text = review.plusVotes.toString()
        // isSelected marks the user's own reaction.
        actionLike.isSelected = review.isMyPlus
        actionDislike.text = review.minusVotes.toString()
        actionDislike.isSelected = review.isMyMinus
        actionLike.setOnClickListener {
            // A tap toggles the reaction: if the user has already given a plus, the plus is
            // withdrawn, otherwise one is given. The same flag decides whether the event is logged
            // as "unreact".
            rate(review, review.isMyPlus, "positive") { if (review.isMyPlus) unplusReview(review.reviewId) else plusReview(review.reviewId) }
        }
        actionDislike.setOnClickListener {
            rate(review, review.isMyMinus, "negative") { if (review.isMyMinus) unminusReview(review.reviewId) else minusReview(review.reviewId) }
        }
        // Starts with empty text and no comment id, so what is saved becomes a new reply.
        actionReply.setOnClickListener { writeMessage(review.reviewId, "") }
        actionMenu.setOnClickListener {
            // Own reviews are edited or deleted (plus the kind's own items); others' are complained about.
            if (review.isMine) screen.showMenu(
                MenuItem(R.drawable.ic_menu_edit, screen.getString(R.string.review_action_edit)) { screen.navigateTo(editReviewTarget(review), null) },
                MenuItem(R.drawable.ic_menu_delete, screen.getString(R.string.review_action_delete)) {
                    // The review is deleted only after the user confirms.
                    screen.showConfirmDialog(R.string.review_delete_confirm) { removeReview(review) }
                },
                *review.mineReviewMenuItems().toTypedArray(),
            ) else screen.showMenu(MenuItem(R.drawable.g1, screen.getString(R.string.review_action_report)) {
                // Review complaints log both parameter sets; comment complaints log only the
                // kind's own set.
                screen.logEvent("complain on review", *extraEventParams(), *eventParams(review))
                screen.navigateTo(complainReviewScreen(review.reviewId), null)
            })
        }
        photos.isVisible = review.imageHashes.isNotEmpty()
        photos.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        // A read-only, horizontal strip of photos; tapping one opens the gallery at that photo's
        // position.
        photos.adapter = ListRecyclerViewAdapter<Any?>(
            review.imageHashes,
            CommonRecyclerViewAdapter.Presenter(
                { it: Any? -> it is String }, ItemReviewNewImageBinding::class.java, null
            ) { binding: ItemReviewNewImageBinding, _, pos, hash: Any? ->
                binding.btnDelete.isVisible = false
                // This row type is shared with photo editing, so the delete button and loader are
                // hidden here.
                binding.loader.root.isVisible = false
                imageHelper.loadImageByHash(binding.image, hash as String?)
                binding.root.setOnClickListener { screen.navigateTo(galleryTarget(review, pos), null) }
            },
        )
        comments.isVisible = review.comments.isNotEmpty()
        comments.layoutManager = LinearLayoutManager(root.context)
        // Each comment is bound together with its parent review, so a comment vote or edit can
        // update the parent's list item.
        comments.adapter = ListRecyclerViewAdapter<Any?>(
            review.comments,
            CommonRecyclerViewAdapter.Presenter(
                { it: Any? -> it is ApiReviewComment }, ItemReviewCommentBinding::class.java, null
            ) { binding: ItemReviewCommentBinding, _, _, comment: Any? ->
                @Suppress("UNCHECKED_CAST")
                (comment as C?)?.let { binding.bindComment(review, it) }
            },
        )
        // The kind-specific binding runs last, so it can override any field set above.
        bindReview(review)
    }

    private fun ItemReviewCommentBinding.bindComment(review: R, comment: C) {
        text.text = comment.content
        date.text = comment.createdAt.format(DATE_FORMAT)
        actionLike.text = comment.plusVotes.toString()
        actionLike.isSelected = comment.isMyPlus
        actionLike.setOnClickListener {
            // Toggles the comment's reaction, in the same way as the review toggle above.
            rateComment(review, comment, comment.isMyPlus, "positive") { if (comment.isMyPlus) unplusComment(comment.commentId) else plusComment(comment.commentId) }
        }
        actionDislike.text = comment.minusVotes.toString()
        actionDislike.isSelected = comment.isMyMinus
        actionDislike.setOnClickListener {
            rateComment(review, comment, comment.isMyMinus, "negative") { if (comment.isMyMinus) unminusComment(comment.commentId) else minusComment(comment.commentId) }
        }
        actionMenu.setOnClickListener {
            // Own comments are edited in the message sheet; others' are complained about.
            screen.showMenu(if (comment.isMine) MenuItem(R.drawable.ic_menu_edit, screen.getString(R.string.review_action_edit)) {
                // Opens the sheet filled with the current text and with the comment id, so saving
                // replaces that comment's text.
                writeMessage(review.reviewId, comment.content, comment.commentId)
            } else MenuItem(R.drawable.g1, screen.getString(R.string.review_action_report)) {
                screen.logEvent("complain on review comment", *eventParams(review))
                screen.navigateTo(complainCommentScreen(comment.commentId), null)
            })
        }
        // Runs after the common fields are set, so it can override them.
        bindCommentView(comment)
    }

    /**
     * On success, the review is read again from the adapter at the position found by id. The
     * rating is then applied to that current item, not to the review captured when the row was
     * bound.
     */
    private fun rate(review: R, withdraw: Boolean, type: String, request: suspend () -> RT?) =
        vote(review, withdraw, type, request) { pos, rating ->
            @Suppress("UNCHECKED_CAST")
            val current = (adapter[pos] as ReviewItem<R>).review
            // The transform ignores the item it receives and builds a new one from current and
            // rating.
            adapter.updateElementAt(pos, AReviewPresenterSetReviewRating(this@AReviewPresenter, current, rating))
        }

    /**
     * The rating is applied to the current list item, but the comment passed along is the one
     * captured when the row was bound.
     */
    private fun rateComment(review: R, comment: C, withdraw: Boolean, type: String, request: suspend () -> RT?) =
        vote(review, withdraw, type, request) { pos, rating ->
            adapter.updateElementAt(pos, AReviewPresenterSetCommentRating(this@AReviewPresenter, comment, rating))
        }

    /**
     * A signed-out user is sent to sign in and nothing is voted; otherwise the reaction is logged
     * (withdraw: the user takes back an earlier one) and sent.
     */
    private fun vote(review: R, withdraw: Boolean, type: String, request: suspend () -> RT?, onRating: (Int, RT) -> Unit) {
        // Nothing is logged or sent for a signed-out user.
        if (!App.localData.isLoggedIn) return screen.navigateTo(loginScreen(), null)
        screen.logEvent(if (withdraw) "unreact on review" else "react on review", "reaction_type" to type, *extraEventParams(), *eventParams(review))
        // The request runs in the screen's scope, and setAmount checks for cancellation before
        // touching the UI.
        screen.launchScope().launch { setAmount(request, onRating, review.reviewId) }
    }

    /**
     * Opens the message sheet with [text] (a signed-out user gets the sign-in for replies instead);
     * what is saved becomes a reply to the review, or with [commentId] that comment's new text.
     */
    private fun writeMessage(reviewId: Long, text: String, commentId: Long? = null) {
        // Only the message from the sheet is used, and it is converted to a String before sending.
        val sheet = ReviewMessageBottomSheet(screen, text) { message, _ ->
            screen.launchScope().launch { sendMessage(reviewId, message.toString(), commentId) }
        }
        // The sheet opens only for an authorized user; anyone else is sent to loginForReplyScreen.
        screen.router.openTarget(MutableTarget.ShowBottomSheetIfAuthorized(loginForReplyScreen(), sheet))
    }

    private suspend fun sendMessage(reviewId: Long, message: String, commentId: Long?) {
        // An edit is checked by its comment id, and a new reply by the review id.
        val errors = if (commentId == null) validateReply(reviewId, message) else validateEdit(commentId, message)
        if (!kotlin.coroutines.coroutineContext.isActive) return
        // A null result means the check itself failed. Only the first error is shown, and the
        // sheet reopens with the typed text.
        if (errors == null) {
            screen.showErrorNotification()
            return
        }
        errors.firstOrNull()?.let { error ->
            val max = error.constraint?.get("max")
            if (error.field == "content" && max != null) screen.showErrorNotification(R.string.review_error_too_long, max)
            else screen.showErrorNotification(R.string.review_error_field)
            // The sheet reopens through writeMessage with the typed message, and nothing is sent.
            return writeMessage(reviewId, message, commentId)
        }
        val comment = if (commentId == null) sendReplyComment(reviewId, message) else updateComment(commentId, message)
        if (!kotlin.coroutines.coroutineContext.isActive) return
        if (comment == null) {
            screen.showErrorNotification()
            return
        }
        // A review no longer in the list is skipped.
        val pos = positionOf(reviewId)
        @Suppress("UNCHECKED_CAST")
        if (pos >= 0) adapter.updateElementAt(pos) { item ->
            val review = (item as ReviewItem<R>).review
            // A reply is appended to the review; an edit replaces the matching comment's text with
            // the server's content.
            ReviewItem(if (commentId == null) review.addComment(comment) else review.updateCommentMessage(commentId, comment.content))
        }
    }

    /**
     * Deletes the review on the server and takes it out of the list.
     */
    fun removeReview(review: R) {
        // The deletion runs in the screen's launch scope, so it is dropped together with the
        // screen's coroutines.
        screen.launchScope().launch { removeReview(review.reviewId, screen, review) }
    }

    private suspend fun removeReview(reviewId: Long, screen: AppScreen<*>, review: R) {
        val success = deleteReview(reviewId)
        // Skip UI updates once the coroutine has been cancelled
        if (!kotlin.coroutines.coroutineContext.isActive) return
        // A null result shows the generic error, false shows a separate notice, and only true updates
        // the list and reports removal.
        when (success) {
            null -> screen.showErrorNotification()
            false -> screen.showMessage(R.string.review_remove_failed)
            true -> {
                @Suppress("UNCHECKED_CAST")
                adapter.findIndex(ReviewRemovalTransform(reviewId) as (Any?) -> Any?)
                screen.showMessage(R.string.review_removed)
                // The review passed on is the one captured when its row was bound.
                onReviewRemoved(review)
            }
        }
    }

    /** The list position of the review, or -1 when it is no longer in the list. */
    private fun positionOf(reviewId: Long): Int =
        adapter.data.indexOfFirst { it is ReviewItem<*> && it.review.reviewId == reviewId }

    /**
     * The request is noinline because it is stored in a call site and invoked as a suspend value,
     * while onRating is inlined.
     */
    private suspend inline fun setAmount(
        noinline function: suspend () -> RT?,
        onRating: (Int, RT) -> Unit, reviewId: Long
    ) {
        val rating = function.invoke()
        // Skip UI updates once the coroutine has been cancelled
        if (!kotlin.coroutines.coroutineContext.isActive) return

        // A failed request shows the error and leaves the list as it is.
        if (rating == null) {
            screen.showErrorNotification()
        } else {
            // A review no longer in the list gives -1 and is skipped, so onRating only receives a
            // valid position.
            val pos = positionOf(reviewId)
            if (pos >= 0) onRating(pos, rating)
        }
    }

    /**
     * The update that rateComment passes to the adapter for the review holding the voted comment.
     */
    private class AReviewPresenterSetCommentRating<C : ApiReviewComment, R : ApiReview<C>, RT : ApiReviewRating>(
        private val presenter: AReviewPresenter<C, R, RT>,
        private val comment: C,
        private val rating: RT
    ) : (Any?) -> Any? {
        /**
         * Only ReviewItem entries are rebuilt with the updated comment rating; other items pass
         * through unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?) = when (p1) {
            is ReviewItem<*> -> ReviewItem(presenter.updateCommentRating(p1.review as R, comment, rating))
            else -> p1
        }
    }

    /**
     * The update that rate passes to the adapter. It uses the review given at construction, which
     * rate has just read from the adapter.
     */
    private class AReviewPresenterSetReviewRating<C : ApiReviewComment, R : ApiReview<C>, RT : ApiReviewRating>(
        private val presenter: AReviewPresenter<C, R, RT>,
        private val review: R,
        private val rating: RT
    ) : (Any?) -> Any? {
        /**
         * Only ReviewItem entries get a fresh item with the new rating; others are returned as is.
         */
        override fun invoke(p1: Any?) = when (p1) {
            is ReviewItem<*> -> ReviewItem(presenter.updateReviewRating(review, rating))
            else -> p1
        }
    }

    companion object {
        /**
         * Shows the day without a leading zero, the full month name and a four-digit year, in the
         * device's default locale.
         */
        private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy")
    }
}
