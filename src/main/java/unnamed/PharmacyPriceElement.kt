/*
 * Holds one pharmacy price with its optional pickup price and list item, and derives a CartRef key
 * from the pharmacy id and the pickup network id, which is null without a pickup price. Equality
 * and hashing compare the three held values; the key follows from two of them.
 */
package unnamed

import ru.talvira.api.model.ApiMapByListItem
import ru.talvira.api.model.ApiMapExtendedPickupPrice
import ru.talvira.api.model.ApiMapPharmacyPrice

class PharmacyPriceElement(
    val priceInfo: ApiMapPharmacyPrice,
    val pickUp: ApiMapExtendedPickupPrice?,
    val details: ApiMapByListItem
) {
    val key: CartRef = CartRef(priceInfo.pharmacy.id, pickUp?.network?.id)

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is PharmacyPriceElement &&
            priceInfo == other.priceInfo &&
            pickUp == other.pickUp &&
            details == other.details
    }

    override fun hashCode(): Int {
        var result = priceInfo.hashCode()
        result = 31 * result + (pickUp?.hashCode() ?: 0)
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString() =
        "PriceElement(priceInfo=$priceInfo, pickUp=$pickUp, details=$details)"
}
