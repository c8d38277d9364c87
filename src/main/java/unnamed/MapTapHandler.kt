package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import ru.talvira.app.screens.pharmacies.AMapV2Screen

/** A tap on the map itself (not on a pin) drops the pharmacy selection, as the back press does. */
class MapTapHandler(val screen: AMapV2Screen<*>) : InputListener {

    override fun onMapTap(map: Map, point: Point) {
        screen.getMapViewModel().clearSelection()
    }

    override fun onMapLongTap(map: Map, point: Point) = Unit
}
