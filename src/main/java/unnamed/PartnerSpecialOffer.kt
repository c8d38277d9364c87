/*
 * Pairs a partner id with the price of its offer.
 */
package unnamed

import ru.talvira.app.model.local.PriceInfo

data class PartnerSpecialOffer(val partnerId: Long, val price: PriceInfo)
