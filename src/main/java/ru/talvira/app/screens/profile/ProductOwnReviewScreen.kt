/*
 * Supplies the product-specific parts of the own-review screen: loadReview fetches a product
 * review by id from the API, and getTitleFor puts the product title into a format string.
 */
package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiProductReview
import ru.talvira.app.R
import ru.talvira.app.screens.Screen as ScreenId
import unnamed.ReviewTarget
import unnamed.ServiceLocator

/**
 * Passes the product screen id, the Product review target and the product presenter's builder to
 * the generic base.
 */
class ProductOwnReviewScreen : AnOwnReviewScreen<ApiProductReview>(ScreenId.OwnProductReview, ReviewTarget.Product, ProductOwnReviewPresenter.builder) {

    override suspend fun loadReview(id: Long): ApiProductReview? {
        return ServiceLocator.api.getProductReview(id)
    }

    override fun getTitleFor(review: ApiProductReview): String? {
        // A missing product or title gives a null title.
        return review.product?.title?.let { requireContext().getString(R.string.product_title_format, it) }
    }
}
