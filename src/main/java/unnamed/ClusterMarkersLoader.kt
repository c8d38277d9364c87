package unnamed

import com.yandex.mapkit.geometry.Point
import ru.talvira.api.model.ApiMapClusterResponse
import ru.talvira.app.screens.pharmacies.AMapScreen

class ClusterMarkersLoader(
    val clusterMarker: PharmacyMarkerData?,
    val screen: AMapScreen,
    val response: ApiMapClusterResponse,
) {

    /**
     * Replaces screen.pharmacyIds with the response's pharmacy ids. Null items clear the list and
     * return null.
     */
    suspend operator fun invoke(): Map<PinPoint, PharmacyMarkerData>? {
        val pharmacyIdInCluster = clusterMarker?.run { pharmacyId }
        with(screen) {
            pharmacyIds.clear()
            response.map.items?.forEach { pharmacyIds.add(it.pharmacyId) }
            return response.map.items?.associate {
                val markerData = toMarkerData(it, response)
                PinPoint(
                    Point(it.lat, it.lon),
                    createMarkerBitmap(pharmacyIdInCluster == it.pharmacyId, markerData)) to markerData
            }
        }
    }
}
