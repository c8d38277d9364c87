/*
 * One pickup choice: display fields, prices, the pharmacy and the cart items it covers.
 */
package unnamed

import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiMapExtendedPickupPrice
import ru.talvira.api.model.ApiPharmacy

data class PickupPharm(
    val title: String,
    val hasDiscountCard: Boolean,
    val hasDiscountPrice: Boolean,
    val imageUrl: String?,
    val pickupText: String?,
    val active: Boolean,
    val price: Float,
    val minPrice: Float,
    val priceAlt: Float,
    val partnerId: Long?,
    val pharmacy: ApiPharmacy,
    val isPartial: Boolean,
    val cart: List<ApiMapCartItem>,
    val pickupInfo: ApiMapExtendedPickupPrice?
) {
    /**
     * Counts 2 and 3 give 5; an empty cart gives 0.
     */
    val totalCount = cart.sumOf { it.count }

    /**
     * The network id is null when pickupInfo or its network is missing.
     */
    val pharmacyKey: CartRef = CartRef(pharmacy.id, pickupInfo?.network?.id)
}
