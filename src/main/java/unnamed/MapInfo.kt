/*
 * Holds one map response: pharmacies, partners, clusters and pin markers keyed by id, plus the
 * total and in-view counts. A pharmacy's marker takes two lookups, from pharmacy id to pin key and
 * then from pin key to marker.
 */
package unnamed

import ru.talvira.api.model.ApiMapClusterMarker
import ru.talvira.api.model.ApiMapExtendedPickupPrice
import ru.talvira.api.model.ApiMapPartner
import ru.talvira.api.model.ApiMapPharmacyMarker
import ru.talvira.api.model.ApiPharmacy

data class MapInfo(
    val pharmacies: Map<Long, ApiPharmacy>,
    val partners: Map<Long, ApiMapPartner>?,
    val pharmacyToPin: HashMap<Long, String>,
    val totalCount: Int,
    val countInView: Int,
    val extendedPickups: Map<Long, ApiMapExtendedPickupPrice>,
    val clusters: Map<String, ApiMapClusterMarker>,
    val pharmacyPins: HashMap<String, ApiMapPharmacyMarker>
) {
    /**
     * Returns null when the pharmacy has no pin key or when that key has no marker.
     */
    fun getPharmacyMarker(pharmacyId: Long): ApiMapPharmacyMarker? {
        val key = pharmacyToPin[pharmacyId] ?: return null
        return pharmacyPins[key]
    }
}
