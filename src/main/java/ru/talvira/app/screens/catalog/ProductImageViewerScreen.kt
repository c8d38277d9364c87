package ru.talvira.app.screens.catalog

import ru.talvira.app.R
import unnamed.ScreenId

class ProductImageViewerScreen : AnImageViewerScreen(R.drawable.il_product_gallery_empty, ScreenId.ProductGallery) {
    /**
     * Uses requireContext, so reading this throws while the screen is detached.
     */
    override val title: CharSequence get() = requireContext().getString(R.string.gallery_title)
}
