/*
 * Holds a base product's id and title as a product block item.
 */
package unnamed

data class SeeMoreItem(
	val baseProductId: Long,
	val baseProductTitle: String,
) : ProductBlockItem
