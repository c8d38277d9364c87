package unnamed

import ru.talvira.api.model.ApiMapPharmacyMarker

data class MapInfo(
    val pharmacies: Map<*, *>,
    val partners: Map<*, *>?,
    val pharmacyToPin: HashMap<Long, String>,
    val totalCount: Int,
    val countInView: Int,
    val extendedPickups: Map<*, *>,
    val clusters: Map<*, *>,
    val pharmacyPins: HashMap<String, ApiMapPharmacyMarker>
) {
    /**
     * The lookup runs from pharmacy id to pin key to marker. It returns null if either map lacks
     * the entry.
     */
    fun getPharmacyMarker(pharmacyId: Long): ApiMapPharmacyMarker? {
        val key = pharmacyToPin[pharmacyId] ?: return null
        return pharmacyPins[key]
    }
}
