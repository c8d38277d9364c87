package ru.talvira.app.screens.profile

import ru.talvira.app.R
import unnamed.BadgeFormatter
import unnamed.MediaKind
import unnamed.PharmacyOrder
import unnamed.PharmacyReviewConfig
import unnamed.ReviewModel
import unnamed.ReviewTarget
import unnamed.ScreenId
import unnamed.ServiceLocator
import unnamed.toReviewModel

/**
 * Reviews on this screen are targeted at pharmacies and configured with PharmacyReviewConfig; data
 * is expected to be a PharmacyOrder.
 */
class PharmacyOwnReviewScreen : AnOwnReviewScreen<PharmacyOrder>(ScreenId.OwnPharmacyReview, ReviewTarget.Pharmacies, PharmacyReviewConfig) {

    override suspend fun loadReview(id: Long): ReviewModel? {
        return ServiceLocator.api.getPharmacyReview(id)?.toReviewModel()
    }

    override fun getTitleFor(review: ReviewModel): String? {
        // This cast throws if the review data is not a PharmacyOrder.
        val data = review.data as PharmacyOrder
        return when (data.type) {
            // Partner orders take the partner title, all others the pharmacy title; a missing
            // title gives null.
            MediaKind.Partner -> data.partner?.title?.let { BadgeFormatter.format(requireContext(), R.string.partner_title_format, it) }
            else -> data.pharmacy?.title?.let { BadgeFormatter.format(requireContext(), R.string.pharmacy_title_format, it) }
        }
    }
}
