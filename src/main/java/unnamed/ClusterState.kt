package unnamed

import ru.talvira.api.model.ApiPharmacy
import ru.talvira.api.model.ApiPharmacyClusterMarker
import ru.talvira.api.model.ApiPharmacyMarker

/**
 * The last loaded pharmacies map of PharmaciesMapViewModel: pharmacy id to pharmacy, pharmacy id
 * to marker id, the result count, and clusters and pharmacy markers by marker id.
 */
class ClusterState(
    @JvmField val pharmacies: Map<Long, ApiPharmacy>,
    @JvmField val markerIds: Map<Long, String>,
    @JvmField val count: Int,
    @JvmField val clusters: Map<String, ApiPharmacyClusterMarker>,
    @JvmField val pharmacyMarkers: Map<String, ApiPharmacyMarker>,
)
