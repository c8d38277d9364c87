/*
 * A gallery section that holds a rating and a list of gallery items.
 */
package unnamed

import ru.talvira.app.model.storable.GalleryItem

data class MultipleImageGallery(override val rating: Float, val items: List<GalleryItem>) : GallerySection
