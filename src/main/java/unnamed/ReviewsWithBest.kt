package unnamed

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text

/**
 * [ReviewsSummary] plus the first review rated 4 or higher.
 */
data class ReviewsWithBest(
    val product: ApiProduct,
    val rating: Float,
    val reviewCount: Int,
    val target: TargetScreen,
    val images: List<String>,
    val moreImagesCount: Int,
    val goodReviewRating: Float,
    val goodReviewAuthorName: String,
    val goodReviewDate: String,
    val goodReviewText: Text,
) : ProductSection
