package unnamed

/**
 * The banner with the user's active orders. There is at most one in the block list.
 */
object UpdateBannerBlock : ProductListItem
