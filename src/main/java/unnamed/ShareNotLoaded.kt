package unnamed

/**
 * SharePersonalPromoCodeScreen's state while the personal promo code request runs.
 */
object ShareNotLoaded
