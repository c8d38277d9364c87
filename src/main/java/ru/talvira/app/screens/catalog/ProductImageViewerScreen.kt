/*
 * Gallery for a product's media, titled with the gallery_title string. It turns the navigation
 * "items" argument into GalleryItem values for AnImageViewerScreen.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import ru.talvira.app.R
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.storable.GalleryItem
import unnamed.ScreenId

class ProductImageViewerScreen : AnImageViewerScreen(R.drawable.il_product_gallery_empty, ScreenId.ProductGallery) {
    override val title: CharSequence get() = requireContext().getString(R.string.gallery_title)

    /**
     * The product's pictures and videos that navigation passes as "items".
     */
    @Suppress("DEPRECATION")
    override fun readImages(args: Bundle): List<GalleryItem>? =
        (args.getSerializable("items") as? List<*>)?.filterIsInstance<TargetScreen.Gallery.Element>()?.map {
            // Entries that aren't Element are dropped, and a missing or non-list "items" gives
            // null. Images keep their URL. Videos keep their URL, and a null preview URL becomes
            // an empty string.
            when (it) {
                is TargetScreen.Gallery.Element.ImageElement -> GalleryItem.Image(it.url)
                is TargetScreen.Gallery.Element.VideoElement -> GalleryItem.Video(it.url, it.previewUrl.orEmpty())
            }
        }
}
