package unnamed

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.logic.navigation.TargetScreen

/**
 * Rating and review count; [imageUrls] are the review images' hashes, [moreImagesCount] is the
 * whole image count when it is above three, else 0.
 */
data class ReviewsSummary(
    val product: ApiProduct,
    val rating: Float,
    val reviewCount: Int,
    val target: TargetScreen,
    val imageUrls: List<String>,
    val moreImagesCount: Int,
) : ProductSection
