/*
 * Specializes ReviewActions for pharmacy reviews. Review, viewed, subscription, rating and
 * recommendation lookups go to App.rpc, and comment results are wrapped with toCommentWrapper.
 * Navigation hooks return pharmacy-specific target screens. bindComment renders a comment author's
 * avatar or initials.
 */
package unnamed

import android.view.View
import ru.talvira.app.App
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.logic.navigation.TargetScreens
import ru.talvira.app.screens.AppScreen

abstract class PharmacyReviewScreenDelegate(
    screen: AppScreen<*>,
    entries: Array<InstructionPageEntry>,
    reportCallback: (ReviewModel) -> Unit,
    removeCallback: () -> Unit
) : ReviewActions(screen, entries.copyOf(), reportCallback, removeCallback) {

    override fun isVerifiedComment(comment: ReviewComment): Boolean = comment.isVerified

    override suspend fun fetchComment(reviewId: Long, fields: String): Any? = loadComment(reviewId, fields)

    override suspend fun checkViewed(reviewId: Long): Any? = App.rpc.isViewed(reviewId)

    override suspend fun checkSubscribed(reviewId: Long): Any? = App.rpc.isSubscribed(reviewId)

    /**
     * Each of the six rating loaders maps to a different rpc method with the same order id.
     */
    override suspend fun loadRatingOne(orderId: Long): Any? = App.rpc.getReviewRatingOf18(orderId)

    override suspend fun loadRatingTwo(orderId: Long): Any? = App.rpc.getReviewRatingOf19(orderId)

    override suspend fun loadRatingThree(orderId: Long): Any? = App.rpc.getReviewRatingOf20(orderId)

    override suspend fun loadRatingFour(orderId: Long): Any? = App.rpc.getReviewRatingOf21(orderId)

    override suspend fun loadRatingFive(orderId: Long): Any? = App.rpc.getReviewRatingOf22(orderId)

    override suspend fun loadRatingSix(orderId: Long): Any? = App.rpc.getReviewRatingOf23(orderId)

    override suspend fun fetchCommentById(reviewId: Long, f: String): Any? = loadCommentById(reviewId, f)

    override suspend fun fetchRecommendations(orderId: Long, f: String): Any? = App.rpc.getRecommendations(orderId, f)

    override suspend fun fetchRecommendationsById(id: Long, f: String): Any? = App.rpc.getRecommendationsById(id, f)

    private suspend fun loadComment(reviewId: Long, fields: String): Any? {
        // The safe call returns null when the rpc returns null, without calling toCommentWrapper.
        return App.rpc.loadPharmacyReviewComment(reviewId, fields)?.toCommentWrapper()
    }

    private suspend fun loadCommentById(reviewId: Long, fields: String): Any? {
        return App.rpc.loadPharmacyReviewById(reviewId, fields)?.toCommentWrapper()
    }

    override fun bindComment(holder: ReviewCommentViewHolder, comment: ReviewComment): Unit = with(holder) {
        val hasImage = comment.avatarHash.isNotBlank() || !comment.avatarPath.isNullOrBlank()
        // takeIf turns text into null for verified comments, so a verified author with no image
        // shows nothing and the container becomes GONE.
        val text = takeLetters(2, comment.name.normalize())
            .capitalize()
            ?.takeIf { !comment.isVerified }
        val isNotEmpty = hasImage || text != null
        container.visibility = if (isNotEmpty) View.VISIBLE else View.GONE
        avatarView.visibility = if (hasImage) View.VISIBLE else View.GONE
        // Text is passed only when there is no image; null makes setTextOrHide hide the view.
        textView.setTextOrHide(if (!hasImage) text else null, true)

        when {
            // When both are set, the hash takes precedence over the path.
            comment.avatarHash.isNotBlank() -> {
                App.imageHelper.loadHash(avatarView, comment.avatarHash)
            }

            !comment.avatarPath.isNullOrBlank() -> {
                App.imageHelper.loadMediaPath(avatarView, comment.avatarPath)
            }
        }
    }

    override fun editTarget(model: ReviewModel): TargetScreen = TargetScreen.EditPharmacyReview(model)

    override fun partnerTarget(): TargetScreen = TargetScreens.reviewPartnerScreen

    override fun otherPartnerTarget(): TargetScreen = TargetScreens.reviewPartnerOtherScreen

    override fun reportCommentTarget(id: Long): TargetScreen = TargetScreen.ReportPharmacyReviewComment(id)

    override fun galleryTarget(model: ReviewModel, position: Int): TargetScreen.ReviewGallery {
        return TargetScreen.PharmacyReviewGallery(App.imageHelper, model, position)
    }

    override fun reportReviewTarget(reviewId: Long): TargetScreen = TargetScreen.ReportPharmacyReview(reviewId)

    override fun analyticsParams(model: ReviewModel): Array<Pair<String, Any?>> {
        // The review must be a PartnerReviewSource or the cast throws; with no partner, both
        // values are null.
        val review = model.review as PartnerReviewSource
        return arrayOf("network_name" to review.partner?.title, "partner_id" to review.partner?.partnerId)
    }

    override fun selectionItems(model: ReviewModel): List<CartItem> {
        // Without an order id the menu gets no entries.
        val orderId = (model.review as PartnerReviewSource).orderId ?: return emptyList()
        val item = CartItem(
            icon = 2131231407,
            text = 2131953644,
            action = ShowMapSheetAction(5, this@PharmacyReviewScreenDelegate, orderId)
        )
        return listOf(item)
    }

    /**
     * Always false for pharmacy reviews, whatever the model holds.
     */
    override fun hasAction(model: ReviewModel): Boolean = false

}
