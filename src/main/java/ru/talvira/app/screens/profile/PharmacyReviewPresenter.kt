/*
 * Binds the pharmacy part of a review item as a single address line and keeps the pharmacy info
 * block hidden. The text is chosen from the review type, passed through an address template and
 * then converted with spannedHtml.
 */
package ru.talvira.app.screens.profile

import androidx.core.view.isVisible
import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.app.R
import ru.talvira.app.api.isReviewExtendedPickup
import ru.talvira.app.databinding.ItemReviewBinding
import ru.talvira.app.screens.AppScreen
import ru.talvira.app.utils.adapters.CommonRecyclerViewAdapter
import ru.talvira.app.utils.setTextFromContext
import ru.talvira.app.utils.spannedHtml
import ru.talvira.app.utils.withStringResource

open class PharmacyReviewPresenter(
    screen: AppScreen<*>,
    vararg presenters: CommonRecyclerViewAdapter.IPresenter<*>,
    eventParams: () -> Array<out Pair<String, Any?>> = { emptyArray() },
) : APharmacyReviewPresenter(screen, *presenters, eventParams = eventParams) {
    override fun ItemReviewBinding.bindReview(review: ApiPharmacyReview) {
        pharmacyInfoBlock.isVisible = false

        // When the review has no pharmacy, the address line is hidden too and binding stops.
        val pharmacy = review.pharmacy ?: run {
            pharmacyAddress.isVisible = false
            return
        }

        pharmacyAddress.setTextFromContext(true) {
            (when {
                // Extended pickup reviews combine address and title before the template is
                // applied; other reviews use the bare address.
                review.isReviewExtendedPickup -> it.getString(R.string.pharmacy_address_and_title, pharmacy.address, pharmacy.title)
                else -> pharmacy.address
            }.withStringResource(it, R.string.pharmacy_address_template)).spannedHtml()
        }
    }
}
