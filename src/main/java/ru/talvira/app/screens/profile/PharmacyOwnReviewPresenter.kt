/*
 * Binds a review item for pharmacy reviews, showing a logo, title and address block in place of
 * the single address line and product image. Binding hides the address line and sets the frame
 * background, then stops early if the review has no pharmacy. Otherwise it fills the title and
 * address text, loads the partner logo and decides whether tapping the block opens the partner's
 * review list. The companion holds the text helpers, the default callbacks and a builder that
 * creates this presenter through the shared review builder type.
 */
package ru.talvira.app.screens.profile

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiPharmacyReviewComment
import ru.talvira.api.model.ApiPharmacyReviewRating
import ru.talvira.app.R
import ru.talvira.app.api.isReviewExtendedPickup
import ru.talvira.app.databinding.ItemReviewBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.withStringResource

class PharmacyOwnReviewPresenter(
    screen: AppScreen<*>,
    vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
    onReviewRemoved: (ApiPharmacyReview) -> Unit = { ignoreReview(it) },
    eventParams: () -> Array<out Pair<String, Any?>> = { emptyEventParams() },
) : APharmacyReviewPresenter(screen, *presenters, onReviewRemoved = onReviewRemoved, eventParams = eventParams) {
    // The address line and frame background are set before the pharmacy null check, so they apply
    // even to reviews without a pharmacy.
    override fun ItemReviewBinding.bindReview(review: ApiPharmacyReview) {
        pharmacyAddress.isVisible = false
        frame.setBackgroundResource(R.drawable.review_frame_background)

        // With no pharmacy the whole info block is hidden and the method returns before touching
        // logo visibility, texts or click handling.
        val pharmacy = review.pharmacy ?: run {
            pharmacyInfoBlock.isVisible = false
            return
        }
        pharmacyLogo.isVisible = true
        productImage.isVisible = false
        pharmacyInfoBlock.isVisible = true

        val partner = review.partner
        pharmacyTitle.setTextFromContext { getTitleText(review, partner, pharmacy, it) }
        pharmacyAddressText.setTextFromContext { getAddressText(review, pharmacy, it) }
        // A null partner gives a null url, and the same placeholder drawable is passed for both
        // the loading and the empty state.
        imageHelper.loadImage(
            imageView = pharmacyLogo,
            url = partner?.squareImage,
            placeHolder = R.drawable.pharmacy_logo_placeholder,
            emptyImageResId = R.drawable.pharmacy_logo_placeholder,
        )

        // The partner's review list only opens for reviews from the currently selected city
        when {
            partner == null -> pharmacyInfoBlock.isClickable = false
            // For example, a review from city 5 while city 7 is selected leaves the block not
            // clickable.
            review.city.cityId != screen.cityState().cityId -> pharmacyInfoBlock.isClickable = false
            else -> pharmacyInfoBlock.setOnClickListener { openReviewList(this@PharmacyOwnReviewPresenter, partner, it) }
        }
    }

    companion object {
        @JvmStatic
        private fun getTitleText(
            review: ApiPharmacyReview,
            summary: ApiPartnerSummary?,
            pharmacy: ApiPharmacy,
            it: Context,
        ): CharSequence = when {
            // The partner title goes through the template only for extended pickup reviews that
            // have a partner summary; in every other case, including a null summary, the plain
            // pharmacy title is shown.
            review.isReviewExtendedPickup && summary != null -> summary.title.withStringResource(it, R.string.partner_title_template)
            else -> pharmacy.title
        }

        @JvmStatic
        private fun getAddressText(
            review: ApiPharmacyReview,
            pharmacy: ApiPharmacy,
            it: Context,
        ): CharSequence = when {
            // Extended pickup reviews show the address together with the pharmacy title,
            // regardless of whether a partner exists.
            review.isReviewExtendedPickup -> it.getString(R.string.pharmacy_address_and_title, pharmacy.address, pharmacy.title)
            else -> pharmacy.address
        }

        @JvmStatic
        private fun openReviewList(presenter: PharmacyOwnReviewPresenter, summary: ApiPartnerSummary, view: View) {
            // Navigation goes through the owning screen's router, which is why the presenter
            // instance is passed in.
            presenter.screen.router.openScreen(TargetScreen.PartnerReviewList(summary))
        }

        /**
         * This is the default removal callback, and it does nothing with the removed review.
         */
        @JvmStatic
        private fun ignoreReview(review: ApiPharmacyReview) {
        }

        @JvmStatic
        private fun emptyEventParams(): Array<out Pair<String, Any?>> = emptyArray()

        /**
         * The builder lets code that holds only the generic review builder create this presenter,
         * passing the presenters through with the spread operator.
         */
        val builder = object : AReviewPresenter.Builder<ApiPharmacyReviewComment, ApiPharmacyReview, ApiPharmacyReviewRating>() {
            override fun build(
                screen: AppScreen<*>,
                vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
                onReviewRemoved: (ApiPharmacyReview) -> Unit,
                eventParams: () -> Array<out Pair<String, Any?>>,
            ) = PharmacyOwnReviewPresenter(screen, *(presenters), onReviewRemoved = onReviewRemoved, eventParams = eventParams)
        }
    }
}
