/*
 * Maps a list element to a copy whose pharmacy availability is set to available, and returns any
 * other element as it is.
 */
package unnamed

import ru.talvira.api.model.ApiPharmacy

class PharmacyUpdateFunction(@JvmField val pharmacy: ApiPharmacy, @JvmField val available: Boolean, @JvmField val mode: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (mode) {
        // Mode 0 changes a PharmacyPriceElement only when its pharmacy id matches.
        0 -> if (p1 is PharmacyPriceElement && p1.priceInfo.pharmacy.id == pharmacy.id) {
            p1.copy(
                priceInfo = p1.priceInfo.copy(
                    pharmacy = p1.priceInfo.pharmacy.copy(
                        isAvailable = available
                    )
                )
            )
        } else {
            p1
        }
        else -> if (p1 is PharmacyInfo) {
            // Any other mode replaces the pharmacy with this one, whatever its id.
            p1.copy(
                pharmacy = pharmacy.copy(
                    isAvailable = available
                )
            )
        } else {
            p1
        }
    }
}
