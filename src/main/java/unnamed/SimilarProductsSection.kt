package unnamed

/**
 * The strict analogs of product [productId] ([title]); [hasMore] when a "see all" item ends the list.
 */
data class SimilarProductsSection(
    val productId: Long,
    val title: String,
    val products: List<ProductBlockItem>,
    val hasMore: Boolean,
) : ProductSection
