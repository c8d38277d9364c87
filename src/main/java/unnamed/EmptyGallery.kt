/*
 * A GallerySection holding only a rating, with data-class value equality.
 */
package unnamed

data class EmptyGallery(override val rating: Float) : GallerySection
