/*
 * An image viewer for the photos of a review. The review is read from the "review" argument as
 * reviewClass, and each image hash becomes a GalleryItem.Image of its media URL; hashes that give
 * no URL are dropped. A missing review yields null, and the title is always null.
 */
package ru.talvira.app.screens.catalog

import android.os.Bundle
import ru.talvira.api.model.ApiReview
import ru.talvira.app.model.storable.GalleryItem
import ru.talvira.app.utils.getObjectFromBundleByClass
import ru.talvira.app.utils.image.mediaUrlForHash
import unnamed.ScreenId

abstract class AReviewImageViewerScreen(
    titleRes: Int,
    screenId: ScreenId,
    private val reviewClass: Class<out ApiReview<*>>,
) : AnImageViewerScreen(titleRes, screenId) {

    final override val title: CharSequence?
        get() = null

    /**
     * The photos of the review that navigation passes as "review".
     */
    override fun readImages(args: Bundle): List<GalleryItem>? =
        args.getObjectFromBundleByClass("review", reviewClass)?.imageHashes
            ?.mapNotNull { hash -> mediaUrlForHash(hash)?.let { GalleryItem.Image(it) } }

}
