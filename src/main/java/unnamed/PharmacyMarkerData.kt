package unnamed

import ru.talvira.api.model.ApiMapCartItem
import ru.talvira.api.model.ApiMapExtendedPickupPrice
import ru.talvira.api.model.ApiMapPinData
import ru.talvira.api.model.ApiPharmacy

/**
 * A pharmacy pin on the map (AMapScreen): its marker prices and flags, the extended pickup offers
 * and the pharmacy itself when the cluster response carried it.
 */
data class PharmacyMarkerData(
    val pharmacyId: Long,
    val price: Float,
    val minPrice: Float,
    val partnerId: Long?,
    val priceAlt: Float,
    val active: Boolean,
    val hasDiscountCard: Boolean,
    val hasDiscountPrice: Boolean,
    val extendedPickups: List<ApiMapExtendedPickupPrice>?,
    val pharmacy: ApiPharmacy?,
    val pinData: ApiMapPinData,
    val isPartial: Boolean,
    val isFavorite: Boolean,
    val cart: List<ApiMapCartItem>?,
) {
    fun requirePharmacy(): ApiPharmacy = checkNotNull(pharmacy) { "No pharmacy #$pharmacyId in the response" }
}
