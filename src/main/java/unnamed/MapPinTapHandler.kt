package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import ru.talvira.app.screens.pharmacies.AMapV2Screen

/**
 * A tap on a pin (its user data is the pin id, see AMapV2Screen.updatePins): a pharmacy pin
 * selects that pharmacy; a cluster pin zooms in on it (the view model keeps zooming while the
 * cluster stays in the loaded data). Pins of older data are ignored.
 */
class MapPinTapHandler(val screen: AMapV2Screen<*>) : MapObjectTapListener {

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        val pinId = mapObject.userData as? String ?: return false
        val viewModel = screen.getMapViewModel()
        val info = viewModel.clusterData ?: return false
        val marker = info.pharmacyPins[pinId]
        if (marker != null) {
            viewModel.launchScoped { viewModel.selectPharmacy(info, marker) }
            return true
        }
        val cluster = info.clusters[pinId] ?: return false
        viewModel.zoomClusterId = pinId
        viewModel.commands.send(CameraMoveAction(ZoomRequest(MapAnimation.Normal, Point(cluster.lat, cluster.lon), 2.0f)))
        return true
    }
}
