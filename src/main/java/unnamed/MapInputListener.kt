package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import ru.talvira.app.screens.pharmacies.AMapScreen

/** A tap on the bare map of AMapScreen drops the pharmacy selection and its sheet. */
class MapInputListener(private val screen: AMapScreen) : InputListener {

    override fun onMapTap(map: Map, point: Point) {
        if (screen.selectedPharmacy != null) {
            screen.selectPharmacy(null)
            screen.showPharmacySheet(null)
        }
    }

    override fun onMapLongTap(map: Map, point: Point) {}
}
