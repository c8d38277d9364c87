/*
 * Pairs a pharmacy offer with its OfferStatus as a TypeAccessor whose id is the offer's cart
 * composite key, while equality and hashing use both offer and status, so same id never implies
 * equal.
 */
package unnamed

class GeneralPosition(
    override val offer: PharmacyOffer,
    val position: OfferStatus,
) : TypeAccessor {

    override val id: Long
        get() = offer.cartRef.compositeKey

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is GeneralPosition && offer == other.offer && position == other.position
    }

    override fun hashCode(): Int {
        return position.hashCode() + offer.hashCode() * 31
    }

    override fun toString(): String {
        return "General(offer=$offer, position=$position)"
    }
}
