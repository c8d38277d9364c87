package unnamed

/** A cart line of the map's offer replaced by another product (an analog) and its count. */
data class UpdateCartItemEvent(val old: OfferCartProduct, val replacement: OfferCartProduct)
