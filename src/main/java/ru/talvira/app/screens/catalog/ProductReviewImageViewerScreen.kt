/*
 * Gallery for a product review's images. It gives AReviewImageViewerScreen its drawable, screen id
 * and the ApiProductReview class.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiProductReview
import ru.talvira.app.R
import unnamed.ScreenId

class ProductReviewImageViewerScreen : AReviewImageViewerScreen(
    R.drawable.il_pharmacy_gallery_empty,
    ScreenId.ProductReviewGallery,
    ApiProductReview::class.java
)
