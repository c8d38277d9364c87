/*
 * Offer wrapper whose id getter returns 1 for every instance.
 */
package unnamed

data class FirstExpressOffer(
    override val offer: PharmacyOffer
) : TypeAccessor {
    override val id: Long
        get() = 1

    override fun toString(): String = "FirstExpress(offer=$offer)"
}
