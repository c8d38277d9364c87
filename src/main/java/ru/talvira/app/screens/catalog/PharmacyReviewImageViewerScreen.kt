/*
 * Gallery for a pharmacy review's images. It gives AReviewImageViewerScreen its drawable, screen
 * id and the ApiPharmacyReview class.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiPharmacyReview
import ru.talvira.app.R
import unnamed.ScreenId

class PharmacyReviewImageViewerScreen : AReviewImageViewerScreen(
    R.drawable.il_pharmacy_gallery_empty,
    ScreenId.PharmacyReviewGallery,
    ApiPharmacyReview::class.java
)
