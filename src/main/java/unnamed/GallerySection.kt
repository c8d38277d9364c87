package unnamed

/**
 * The product screen's gallery section: no picture, one picture or video, or a pager of several.
 */
sealed interface GallerySection : ProductSection {
    val rating: Float
}
