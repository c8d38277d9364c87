/*
 * ProductSection holding a product title, its details text and an untyped variant list.
 */
package unnamed

data class DescriptionWithVariants(
    val productTitle: String,
    val productDetails: String,
    val variants: List<Any?>
) : ProductSection
