/*
 * A list item pairing a partner rating with an image string.
 */
package unnamed

import ru.talvira.api.model.ApiPartnerRating

data class SummaryReviewItem(
    val rating: ApiPartnerRating,
    val image: String
) : ListItem
