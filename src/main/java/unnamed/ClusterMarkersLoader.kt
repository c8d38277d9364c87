/*
 * Turns a cluster response into map markers for the screen. It first rebuilds the screen's cached
 * pharmacy ids, then maps each item to a PinPoint at its coordinates, keyed to its marker data.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import ru.talvira.api.model.ApiMapClusterResponse
import ru.talvira.app.model.local.MapPharmacyInfo
import ru.talvira.app.screens.pharmacies.AMapScreen

class ClusterMarkersLoader(
    val clusterMarker: MapPharmacyInfo?,
    val screen: AMapScreen,
    val response: ApiMapClusterResponse,
) {

    /**
     * Replaces screen.cachedClusteredMarkers with the response's pharmacy ids. Null items clear the list and
     * return null.
     */
    suspend operator fun invoke(): Map<PinPoint, MapPharmacyInfo>? {
        // With a null clusterMarker this is null, so the flag passed to pinBitmapFor is false for
        // every item.
        val pharmacyIdInCluster = clusterMarker?.run { pharmacyId }
        with(screen) {
            cachedClusteredMarkers.clear()
            response.map.items?.forEach { cachedClusteredMarkers.add(it.pharmacyId) }
            return response.map.items?.associate {
                val markerData = AMapScreen.toPharmacyMarkerData(it, response)
                PinPoint(
                    Point(it.lat, it.lon),
                    AMapScreen.pinBitmapFor(screen, pharmacyIdInCluster == it.pharmacyId, markerData)) to markerData
            }
        }
    }
}
