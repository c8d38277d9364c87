package unnamed

import ru.talvira.api.model.ApiPartner
import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.api.model.ApiPromotionSummary

/** The partner details screen is loading. */
data object PartnerLoading

/** The partner with the first reviews of its pharmacies and its promotions (null when not received). */
data class PartnerLoaded(
    val partner: ApiPartner,
    val reviews: List<ApiPharmacyReview>?,
    val promotions: List<ApiPromotionSummary>?
)

/** No partner came back: the details screen closes. */
data object PartnerError
