package unnamed

/**
 * Loading ended without content (no product id, or the product could not be loaded).
 */
object ScreenIdleState
