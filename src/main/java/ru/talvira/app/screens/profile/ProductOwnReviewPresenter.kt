/*
 * Binds the shared review item for a user's own product review, reusing its pharmacy block to show
 * the reviewed product: title, joined dosage details and a rounded image. The companion exposes a
 * builder that creates this presenter through the AReviewPresenter.Builder interface. Tapping the
 * block opens the product details screen on its reviews tab.
 */
package ru.talvira.app.screens.profile

import android.view.View
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.talvira.api.model.ApiProductReview
import ru.talvira.api.model.ApiProductReviewComment
import ru.talvira.api.model.ApiProductReviewRating
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemReviewBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.dp

class ProductOwnReviewPresenter(screen: AppScreen<*>, vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
                                onReviewRemoved: (ApiProductReview) -> Unit = {},
                                eventParams: () -> Array<out Pair<String, Any?>> = {emptyArray()}):
    AProductReviewPresenter(screen, *presenters, onReviewRemoved = onReviewRemoved, eventParams = eventParams) {
    companion object {
        /**
         * The builder is one object kept in the companion; build passes every argument unchanged
         * to this class's constructor.
         */
        private val ownReviewBuilder = object : AReviewPresenter.Builder<ApiProductReviewComment, ApiProductReview, ApiProductReviewRating>() {
            override fun build(screen: AppScreen<*>, vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>, onReviewRemoved: (ApiProductReview) -> Unit, eventParams: () -> Array<out Pair<String, Any?>>) =
                ProductOwnReviewPresenter(screen, *presenters, onReviewRemoved = onReviewRemoved, eventParams = eventParams)
        }
        val builder: AReviewPresenter.Builder<ApiProductReviewComment, ApiProductReview, ApiProductReviewRating> get() = ownReviewBuilder
    }

    override fun ItemReviewBinding.bindReview(review: ApiProductReview) {
        // Address and logo are hidden on every bind, so they stay hidden even on the early return
        // when the review has no product.
        pharmacyAddress.visibility = View.GONE
        pharmacyLogo.visibility = View.GONE

        val product = review.product
        if (product == null) {
            pharmacyInfoBlock.visibility = View.GONE
            return
        }

        pharmacyInfoBlock.visibility = View.VISIBLE
        frame.setBackgroundResource(R.drawable.bg_product_image)
        counter.text = product.title
        productImage.visibility = View.VISIBLE
        // Only non-null, non-blank details are joined with ", ": dose "50 mg" and amountText "30
        // pcs" with the rest null give "50 mg, 30 pcs", and all blank gives an empty text.
        ratingValue.text = listOf(product.dose, product.dosageFormSize, product.dosage, product.dfc, product.packDosage, product.amountText)
            .filter { !it.isNullOrBlank() }
            .joinToString()
        // The image is downsampled center-inside and its corners are rounded by 10 dp converted to
        // pixels.
        imageHelper.loadProductImage(productImage, product,
            requestOptions = RequestOptions().downsample(DownsampleStrategy.CENTER_INSIDE).
            transform(RoundedCorners(10.dp)))

        // The listener captures the product of this bind, and each later bind replaces it.
        pharmacyInfoBlock.setOnClickListener {
            screen.router.openScreen(TargetScreen.ProductDetails(
                ScreenGroup.Home,
                product.productId,
                TargetScreen.ProductDetails.Target.Reviews,
            ))
        }
    }

}
