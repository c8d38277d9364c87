/*
 * Holds one pharmacy's pricing, flags and pin data for the map. requiredPharmacy gives callers a
 * non-null pharmacy.
 */
package unnamed

import ru.talvira.api.model.ApiMapPinData
import ru.talvira.api.model.ApiPharmacy
import unnamed.ErrorReporter.fail

data class MapPharmacyInfo(
        val pharmacyId: Long,
        val price: Float,
        val minPrice: Float,
        val partnerId: Long?,
        val priceAlt: Float,
        val active: Boolean,
        val hasDiscountCard: Boolean,
        val hasDiscountPrice: Boolean,
        val extendedPickups: List<*>?,
        val pharmacy: ApiPharmacy?,
        val pinData: ApiMapPinData,
        val isPartial: Boolean,
        val isFavorite: Boolean,
        val cart: List<*>?
) {
    /**
     * When pharmacy is null, this hands the message "Pharmacy required" to ErrorReporter.fail
     * instead of returning null.
     */
    val requiredPharmacy get() = pharmacy ?: fail("Pharmacy required")
}
