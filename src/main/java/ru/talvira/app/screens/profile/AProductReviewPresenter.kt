/*
 * Adapts the generic review presenter to product reviews by pairing ApiProductReview,
 * ApiProductReviewComment and ApiProductReviewRating as its type arguments. Model changes such as
 * deleting, editing, adding or re-rating a comment return new copies of the review instead of
 * mutating it. Network actions delegate straight to product-review calls on screen.api and return
 * their nullable results unchanged, and navigation hooks return product-specific TargetScreen
 * values. bindCommentView chooses between an avatar image and two-letter initials for a comment.
 */
package ru.talvira.app.screens.profile

import androidx.core.view.isVisible
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiProductReviewComment
import ru.talvira.api.model.ApiProductReviewRating
import ru.talvira.api.model.FieldError
import ru.talvira.app.databinding.ItemReviewCommentBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.setTextFromProvider
import ru.talvira.app.utils.nullIfBlank
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter

/**
 * Constructor arguments pass to AReviewPresenter; the presenters vararg must be re-spread with *
 * to reach the parent's vararg.
 */
abstract class AProductReviewPresenter(
    screen: AppScreen<*>,
    vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
    onReviewRemoved: (ApiProductReview) -> Unit,
    eventParams: () -> Array<out Pair<String, Any?>>
) : AReviewPresenter<ApiProductReviewComment, ApiProductReview, ApiProductReviewRating>(
    screen, *presenters, onReviewRemoved = onReviewRemoved, eventParams = eventParams
) {

    /**
     * The verified flag serves as the mark for reviews and, below, for comments; bindCommentView
     * uses the comment mark to suppress initials.
     */
    override fun ApiProductReview.isMarked(): Boolean = isVerified

    override fun ApiProductReviewComment.isMarked(): Boolean = isVerified

    /**
     * Every comment with a matching id is dropped; an unknown id yields a copy with an equal
     * comment list.
     */
    override fun ApiProductReview.deleteComment(commentId: Long): ApiProductReview =
        copy(comments = comments.filter { it.commentId != commentId })

    /**
     * Only content is replaced on the matching comment, so its votes and author fields survive an
     * edit.
     */
    override fun ApiProductReview.updateCommentMessage(commentId: Long, message: String): ApiProductReview =
        copy(comments = comments.map {
            if (it.commentId == commentId) it.copy(content = message) else it
        })

    override fun galleryTarget(review: ApiProductReview, pos: Int): TargetScreen.ProductReviewGallery =
        TargetScreen.ProductReviewGallery(review, pos)

    override fun complainReviewScreen(reviewId: Long): TargetScreen.ReportProductReview =
        TargetScreen.ReportProductReview(reviewId)

    override fun complainCommentScreen(commentId: Long): TargetScreen.ReportProductReviewComment =
        TargetScreen.ReportProductReviewComment(commentId)

    override fun loginScreen(): TargetScreen.RateProductReviewAuthorization =
        TargetScreen.RateProductReviewAuthorization

    override fun loginForReplyScreen(): TargetScreen.ReplyProductReviewAuthorization =
        TargetScreen.ReplyProductReviewAuthorization

    /**
     * The pair is always present, but its value is null when the review has no product.
     */
    override fun eventParams(review: ApiProductReview): Array<Pair<String, Any?>> =
        arrayOf("product_id" to review.product?.productId)

    /**
     * A null result from the API is passed back as is, without being turned into an error.
     */
    override suspend fun sendReplyComment(reviewId: Long, message: String): ApiProductReviewComment? =
        screen.api.addProductReviewComment(reviewId, message)

    // comment

    override fun ItemReviewCommentBinding.bindCommentView(comment: ApiProductReviewComment) {
        // A blank hash counts as having no picture, so the image view stays hidden and nothing is
        // loaded.
        val hasAvatarHash = comment.avatarHash.isNotBlank()
        // The first two characters of the name, e.g. "Anna" gives "An"; stub is null when
        // nullIfBlank yields nothing.
        val stub = comment.name.orEmpty().take(2).nullIfBlank()
        // initials are shown instead of an avatar only for unverified authors
        val showStub = !comment.isMarked() && stub != null
        // The container stays visible if either the picture or the initials will show; for
        // example, a blank hash on a verified author hides it entirely.
        avatar.isVisible = hasAvatarHash || showStub
        avatarImage.isVisible = hasAvatarHash
        // Text is produced only when there is no hash and initials are allowed; an unverified
        // "Anna" with a blank hash shows "An".
        avatarStub.setTextFromProvider(true) {
            if (hasAvatarHash || !showStub) null else stub
        }

        if (hasAvatarHash) {
            imageHelper.loadImageByPath(avatarImage, comment.avatarHash, 0, 0)
        }
    }

    override fun editReviewTarget(review: ApiProductReview): TargetScreen.EditProductReview =
        TargetScreen.EditProductReview(review)

    // rating

    override fun updateReviewRating(review: ApiProductReview, rating: ApiProductReviewRating): ApiProductReview =
        review.copy(isMyPlus = rating.isMyPlus, isMyMinus = rating.isMyMinus, plusVotes = rating.plusVotes, minusVotes = rating.minusVotes)

    /**
     * Only the matching comment gets the four rating fields; the review's own votes are left as
     * they were.
     */
    override fun updateCommentRating(review: ApiProductReview, comment: ApiProductReviewComment, rating: ApiProductReviewRating): ApiProductReview =
        review.copy(comments = review.comments.map {
            if (it.commentId == comment.commentId) {
                it.copy(isMyPlus = rating.isMyPlus, isMyMinus = rating.isMyMinus, plusVotes = rating.plusVotes, minusVotes = rating.minusVotes)
            } else {
                it
            }
        })

    /**
     * The comment goes at the end with no duplicate check, so adding an id already present lists
     * it twice.
     */
    override fun ApiProductReview.addComment(comment: ApiProductReviewComment): ApiProductReview =
        copy(comments = comments + comment)

    override suspend fun updateComment(commentId: Long, message: String): ApiProductReviewComment? =
        screen.api.updateProductReviewComment(commentId, message)

    /**
     * Returns the API's field errors for a reply, or null, unchanged.
     */
    override suspend fun validateReply(commentId: Long, message: String): List<FieldError>? =
        screen.api.validateProductReviewReply(commentId, message)

    override suspend fun validateEdit(commentId: Long, message: String): List<FieldError>? =
        screen.api.validateProductReviewEdit(commentId, message)

    /**
     * The returned rating carries both flags and both counts, which updateReviewRating copies onto
     * the review.
     */
    override suspend fun plusReview(reviewId: Long): ApiProductReviewRating? =
        screen.api.plusProductReview(reviewId)

    override suspend fun minusReview(reviewId: Long): ApiProductReviewRating? =
        screen.api.minusProductReview(reviewId)

    override suspend fun unplusReview(reviewId: Long): ApiProductReviewRating? =
        screen.api.unplusProductReview(reviewId)

    override suspend fun unminusReview(reviewId: Long): ApiProductReviewRating? =
        screen.api.unminusProductReview(reviewId)

    /**
     * The nullable Boolean lets callers tell a false result from a missing one.
     */
    override suspend fun deleteReview(reviewId: Long): Boolean? =
        screen.api.removeProductReview(reviewId)

    /**
     * Comment votes return the same rating shape, which updateCommentRating applies to the
     * matching comment.
     */
    override suspend fun plusComment(commentId: Long): ApiProductReviewRating? =
        screen.api.plusProductReviewComment(commentId)

    override suspend fun minusComment(commentId: Long): ApiProductReviewRating? =
        screen.api.minusProductReviewComment(commentId)

    override suspend fun unplusComment(commentId: Long): ApiProductReviewRating? =
        screen.api.unplusProductReviewComment(commentId)

    override suspend fun unminusComment(commentId: Long): ApiProductReviewRating? =
        screen.api.unminusProductReviewComment(commentId)
}
