package ru.talvira.app.screens.profile

import ru.talvira.app.R
import unnamed.BadgeFormatter
import unnamed.ProductReviewConfig
import unnamed.ReviewModel
import unnamed.ReviewTarget
import unnamed.ScreenId
import unnamed.ServiceLocator
import unnamed.VerifiedProduct
import unnamed.toProductReviewModel

class ProductOwnReviewScreen : AnOwnReviewScreen<VerifiedProduct>(ScreenId.OwnProductReview, ReviewTarget.Product, ProductReviewConfig) {

    override suspend fun loadReview(id: Long): ReviewModel? {
        // A null response from the API yields a null review.
        return ServiceLocator.api.getProductReview(id)?.toProductReviewModel()
    }

    override fun getTitleFor(review: ReviewModel): String? {
        // This throws if the data is not a VerifiedProduct; a missing product or bare title gives
        // a null title.
        return (review.data as VerifiedProduct).product?.bareTitle?.let { BadgeFormatter.format(requireContext(), R.string.product_title_format, it) }
    }
}
