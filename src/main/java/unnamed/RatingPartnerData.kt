package unnamed

import ru.talvira.api.model.ApiPartnerRating

/**
 * What the partner rating sheet shows: the partner, its logo and its rating.
 */
data class RatingPartnerData(
    @JvmField val partnerId: Long,
    val title: String,
    val imageUrl: String?,
    val rating: ApiPartnerRating
)
