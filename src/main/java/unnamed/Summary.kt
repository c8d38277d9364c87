/*
 * Product page item: an API product with its review rating and count, add-review target, images
 * and extra-image count.
 */
package unnamed

import ru.talvira.api.model.ApiProduct
import ru.talvira.app.logic.navigation.TargetScreen

data class Summary(
        val apiProduct: ApiProduct,
        val reviewRating: Float,
        val reviewCount: Int,
        val addReviewTarget: TargetScreen.AddProductReview,
        val images: List<ImageDesc>,
        val moreImagesCount: Int
) : ProductPageItem
