package unnamed

/**
 * A section of the product details content list (ProductContent.content).
 */
interface ProductSection
