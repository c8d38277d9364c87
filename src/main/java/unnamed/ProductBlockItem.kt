package unnamed

/**
 * An item of a horizontal product block: a product card or the "see more" item.
 */
interface ProductBlockItem
