package unnamed

/**
 * A change of the cart context made before a product goes into the cart (ResetContext).
 */
sealed interface CartContextEvent
