package unnamed

/**
 * PromoCodeScreen's state while the promo code banner request runs.
 */
object PromoCodeNotLoaded
