/*
 * Holds the price and to-cart amount for the Available state of Availability.
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo

data class Available(
    val price: PriceInfo,
    val toCartAmount: Int,
) : Availability
