/*
 * Helpers for map filters and for sending filter and offer results from a fragment. Results travel
 * through the Fragment Result API, so receivers must listen on the same request keys used here.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import kotlin.Pair
import ru.talvira.api.model.ApiMapFilters

object MapFilterHelpers {
    /**
     * The only pair produced depends solely on partnerId: "on" when it is set, otherwise "off".
     */
    fun toQueryPairs(filters: ApiMapFilters): Array<Pair<String, String>> = arrayOf(
        "status" to if (filters.partnerId != null) "on" else "off"
    )

    fun hasActiveFilters(filters: ApiMapFilters): Boolean {
        // True when either price bound is set or partnerId is present, or when any Boolean filter
        // is exactly true; null flags count as inactive.
        return filters.maxPrice != null ||
                filters.minPrice != null ||
                filters.pickupOnly == true ||
                filters.pickupTomorrowOnly == true ||
                filters.discountPriceOnly == true ||
                filters.fullCartOnly == true ||
                filters.pickup1hOnly == true ||
                filters.favoritesOnly == true ||
                filters.partnerId != null ||
                filters.aboveMinPriceOnly == true ||
                filters.workingNowOnly == true
    }

    fun sendFilterResult(fragment: Fragment, filters: ApiMapFilters) {
        // Receivers read the filters back under "DialogsResultFilterKey" from a result posted on
        // "DialogsRequestKey".
        fragment.setFragmentResult("DialogsRequestKey", Bundle().apply {
            BundleFieldUtils.writeField("DialogsResultFilterKey", this, filters)
        })
    }

    fun sendOfferResult(fragment: Fragment, offer: CartRequest, source: ProceedSource) {
        // Posted on "OfferProcessKey", with the cart request under "Offer" and the source enum
        // under "Source".
        fragment.setFragmentResult("OfferProcessKey", Bundle().apply {
            BundleFieldUtils.writeField("Offer", this, offer)
            putEnumExtra("Source", source)
        })
    }

    // throwSubclassNotFound: kotlinx.serialization's own (AbstractPolymorphicSerializer), not this app's.

    // toAnalogComparison: another version's analog offer pair (ProductOffer.Pair); nothing here calls it.
}
