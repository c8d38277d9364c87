package unnamed

/**
 * One entry of a home-screen block list.
 */
interface ProductListItem
