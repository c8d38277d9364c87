package ru.talvira.app.screens.profile

import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.app.R
import ru.talvira.app.api.isReviewExtendedPickup
import ru.talvira.app.screens.Screen as ScreenId
import unnamed.ReviewTarget
import unnamed.ServiceLocator

/**
 * Reviews on this screen are targeted at pharmacies and shown by PharmacyOwnReviewPresenter.
 */
class PharmacyOwnReviewScreen : AnOwnReviewScreen<ApiPharmacyReview>(ScreenId.OwnPharmacyReview, ReviewTarget.Pharmacies, PharmacyOwnReviewPresenter.builder) {

    override suspend fun loadReview(id: Long): ApiPharmacyReview? {
        return ServiceLocator.api.getPharmacyReview(id)
    }

    override fun getTitleFor(review: ApiPharmacyReview): String? {
        val partner = review.partner
        return when {
            // Partner orders (extended pickup) take the partner title, all others the pharmacy
            // title; a missing title gives null.
            review.isReviewExtendedPickup && partner != null -> requireContext().getString(R.string.partner_title_format, partner.title)
            else -> review.pharmacy?.title?.let { requireContext().getString(R.string.pharmacy_title_format, it) }
        }
    }
}
