package unnamed

import ru.talvira.app.model.local.PriceInfo

/** What an offer says about its pickup: the pickup text ([AvailableStatus]), a minimum price, or no price. */
sealed interface PickupStatus

/** The pharmacy does not take the order now; it shows the minimum order price. */
data class MinPriceStatus(val minPrice: PriceInfo) : PickupStatus

/** The pharmacy has no price for the cart. */
object NoPriceStatus : PickupStatus
