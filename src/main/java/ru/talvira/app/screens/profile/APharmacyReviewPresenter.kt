/*
 * Adapts the generic review presenter to pharmacy reviews. It maps rating, reply, edit and delete
 * actions onto the pharmacy-review calls of screen.api, picks the matching navigation targets,
 * supplies analytics parameters and binds comment avatars. Each review update below builds a new
 * ApiPharmacyReview with copy and leaves the original untouched, so callers must keep the returned
 * value. Comments are always located by commentId.
 */
package ru.talvira.app.screens.profile

import androidx.core.view.isVisible
import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiPharmacyReviewComment
import ru.talvira.api.model.ApiPharmacyReviewRating
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemReviewCommentBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.view.MenuItem
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.nonEmptyOrNull
import ru.talvira.app.utils.normalizeText
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/**
 * Extra item presenters are spread into the base unchanged. If the caller passes nothing, removal
 * falls back to a no-op and event parameters to an empty array, both taken from the companion.
 */
abstract class APharmacyReviewPresenter(
    screen: AppScreen<*>,
    vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
    onReviewRemoved: (ApiPharmacyReview) -> Unit = ::ignoreReview,
    eventParams: () -> Array<out Pair<String, Any?>> = ::emptyEventParams
): AReviewPresenter<
    ApiPharmacyReviewComment,
    ApiPharmacyReview,
    ApiPharmacyReviewRating>(
        screen, *presenters, onReviewRemoved = onReviewRemoved, eventParams = eventParams
) {
    /**
     * The comment is appended after the existing ones, so it shows last.
     */
    override fun ApiPharmacyReview.addComment(
        comment: ApiPharmacyReviewComment
    ): ApiPharmacyReview {
        return copy(
            comments = comments.plus(comment)
        )
    }

    /**
     * Every comment whose commentId matches gets all four vote fields from the rating, so
     * duplicate ids are all updated. The other comments are kept as the same objects.
     */
    override fun updateCommentRating(
        review: ApiPharmacyReview,
        comment: ApiPharmacyReviewComment,
        rating: ApiPharmacyReviewRating
    ): ApiPharmacyReview {
        return review.copy(
            comments = review.comments.map { reviewComment ->
                if (reviewComment.commentId == comment.commentId) {
                    reviewComment.copy(
                        isMyPlus = rating.isMyPlus,
                        isMyMinus = rating.isMyMinus,
                        plusVotes = rating.plusVotes,
                        minusVotes = rating.minusVotes
                    )
                } else {
                    reviewComment
                }
            }
        )
    }

    /**
     * Only the review's own vote fields change, and its comments stay as they were.
     */
    override fun updateReviewRating(
        review: ApiPharmacyReview,
        rating: ApiPharmacyReviewRating
    ): ApiPharmacyReview {
        return review.copy(
            isMyPlus = rating.isMyPlus,
            isMyMinus = rating.isMyMinus,
            plusVotes = rating.plusVotes,
            minusVotes = rating.minusVotes
        )
    }

    /**
     * Edit and gallery targets carry the whole review, while the complaint targets further down
     * take only an id.
     */
    override fun editReviewTarget(review: ApiPharmacyReview): TargetScreen {
        return TargetScreen.EditPharmacyReview(review)
    }

    override fun loginScreen(): TargetScreen {
        return TargetScreen.RatePharmacyReviewAuthorization
    }

    override fun loginForReplyScreen(): TargetScreen {
        return TargetScreen.ReplyPharmacyReviewAuthorization
    }

    override fun complainCommentScreen(commentId: Long): TargetScreen {
        return TargetScreen.ReportPharmacyReviewComment(commentId)
    }

    override fun galleryTarget(
        review: ApiPharmacyReview,
        pos: Int
    ): TargetScreen {
        return TargetScreen.PharmacyReviewGallery(review, pos)
    }

    override fun complainReviewScreen(reviewId: Long): TargetScreen {
        return TargetScreen.ReportPharmacyReview(reviewId)
    }

    /**
     * Both keys are always present. For a review with no partner, the result is network_name to
     * null and partner_id to null.
     */
    override fun eventParams(review: ApiPharmacyReview): Array<Pair<String, Any?>> {
        return arrayOf(
            "network_name" to review.partner?.title,
            "partner_id" to review.partner?.partnerId
        )
    }

    /**
     * The open-order item is offered only when the review has an orderId, and otherwise the list
     * is empty. Tapping it goes through openOrderDetail.
     */
    override fun ApiPharmacyReview.mineReviewMenuItems(): List<MenuItem> {
        return orderId?.let { orderId ->
            listOf(
                MenuItem(
                    iconResId = R.drawable.ic_order,
                    mainText = screen.getString(R.string.open_order),
                    onClick = {
                        openOrderDetail(orderId)
                    }
                )
            )
        } ?: emptyList()
    }

    /**
     * Pharmacy reviews are never marked, while a comment is marked exactly when it is verified.
     */
    override fun ApiPharmacyReview.isMarked(): Boolean {
        return false
    }

    override fun ApiPharmacyReviewComment.isMarked(): Boolean {
        return isVerified
    }

    /**
     * All comments with this id are removed. For an unknown id, the copy holds the same comments.
     */
    override fun ApiPharmacyReview.deleteComment(
        commentId: Long
    ): ApiPharmacyReview {
        return copy(comments = comments.filter { comment ->
            comment.commentId != commentId
        })
    }

    /**
     * Only the content of matching comments changes, and their votes and other fields are kept.
     */
    override fun ApiPharmacyReview.updateCommentMessage(
        commentId: Long,
        message: String
    ): ApiPharmacyReview {
        return copy(comments = comments.map { comment ->
            if (comment.commentId == commentId) {
                comment.copy(content = message)
            } else {
                comment
            }
        })
    }

    /**
     * Each suspend override below forwards straight to the matching pharmacy-review call on
     * screen.api and returns its result.
     */
    override suspend fun sendReplyComment(reviewId: Long, message: String) =
        screen.api.replyPharmacyReview(reviewId, message)

    override suspend fun plusComment(commentId: Long) =
        screen.api.plusPharmacyReviewComment(commentId)

    override suspend fun plusReview(reviewId: Long) =
        screen.api.plusPharmacyReview(reviewId)

    override suspend fun minusComment(commentId: Long) =
        screen.api.minusPharmacyReviewComment(commentId)

    override suspend fun unplusComment(commentId: Long) =
        screen.api.unplusPharmacyReviewComment(commentId)

    override suspend fun unminusComment(commentId: Long) =
        screen.api.unminusPharmacyReviewComment(commentId)

    override suspend fun deleteReview(reviewId: Long) =
        screen.api.removePharmacyReview(reviewId)

    override suspend fun minusReview(reviewId: Long) =
        screen.api.minusPharmacyReview(reviewId)

    override suspend fun unplusReview(reviewId: Long) =
        screen.api.unplusPharmacyReview(reviewId)

    override suspend fun unminusReview(reviewId: Long) =
        screen.api.unminusPharmacyReview(reviewId)

    override suspend fun updateComment(
        commentId: Long,
        message: String
    ) = screen.api.updatePharmacyReviewComment(commentId, message)

    override suspend fun validateReply(commentId: Long, message: String) =
        screen.api.validatePharmacyReviewReply(commentId, message)

    override suspend fun validateEdit(commentId: Long, message: String) =
        screen.api.validatePharmacyReviewCommentEdit(commentId, message)

    /**
     * A stored image wins over initials. A verified comment never shows initials, so a verified
     * comment with a blank hash and a blank path hides the whole avatar.
     */
    override fun ItemReviewCommentBinding.bindCommentView(comment: ApiPharmacyReviewComment) {
        val hasAvatar = comment.avatarHash.isNotBlank() || comment.avatarPath.isNotBlank()
        // take(2) keeps at most two characters, so a one-letter name gives a single initial.
        val initials = comment.name.normalizeText().take(2).uppercase().nonEmptyOrNull()
        val showInitials = !comment.isMarked() && initials != null
        avatar.isVisible = hasAvatar || showInitials
        avatarImage.isVisible = hasAvatar
        // The provider returns the initials only when there is no image and initials are allowed.
        // In every other case it returns null.
        avatarStub.setTextFromProvider(hideIfEmpty = true) {
            if (hasAvatar) null else if (showInitials) {
                initials
            } else {
                null
            }
        }
        // When both a hash and a path are set, only the hash is used.
        if (comment.avatarHash.isNotBlank()) {
            imageHelper.loadImageByHash(avatarImage, comment.avatarHash, 0, 0)
        } else if (comment.avatarPath.isNotBlank()) {
            imageHelper.loadImage(avatarImage, comment.avatarPath, 0, 0)
        }
    }

    private fun openOrderDetail(orderId: Long) {
        // Open popups, such as the menu that offered this item, are closed before the order screen
        // is pushed.
        screen.closePopups()
        screen.router.openScreen(TargetScreen.OrderDetail(orderId))
    }

    /**
     * These private functions serve only as constructor defaults, passed as function references.
     */
    companion object {
        private fun ignoreReview(review: ApiPharmacyReview) {

        }

        private fun emptyEventParams(): Array<Pair<String, Any?>> {
            return emptyArray()
        }
    }
}
