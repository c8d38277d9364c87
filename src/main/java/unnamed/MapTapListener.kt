package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import kotlinx.coroutines.launch
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Pin taps on AMapScreen's map: a pharmacy pin selects its pharmacy, a cluster pin zooms into the
 * cluster (the next load opens it, see pendingClusterId).
 */
class MapTapListener(private val screen: AMapScreen) : MapObjectTapListener {

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        val pharmacy = screen.pharmacyPins[mapObject]
        if (pharmacy != null) {
            screen.selectPharmacy(pharmacy)
            return true
        }
        val cluster = screen.clusterPins[mapObject] ?: return false
        screen.pendingClusterId = cluster.id
        screen.launchScope().launch { AMapScreen.loadMapDefault(screen) }
        return true
    }
}
