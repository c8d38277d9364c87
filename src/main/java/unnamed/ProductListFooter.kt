package unnamed

/**
 * Closes the product suggestions.
 */
class ProductListFooter
