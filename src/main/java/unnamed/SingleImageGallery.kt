/*
 * Gallery section holding a single GalleryItem plus the rating GallerySection requires.
 */
package unnamed

import ru.talvira.app.model.storable.GalleryItem

data class SingleImageGallery(override val rating: Float, val item: GalleryItem) : GallerySection
