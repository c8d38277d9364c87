package unnamed

import android.view.View
import com.yandex.mapkit.map.CameraPosition
import ru.talvira.app.screens.pharmacies.AMapScreen

/** The map screen's (AMapScreen) button taps; [kind] names the button. */
class MapScreenClicks(private val screen: AMapScreen, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // city
            1 -> screen.showCityDialog()
            // clear the address input
            2 -> screen.binding.searchInput.text.clear()
            5 -> screen.onDetectLocation("map")
            // sheet back / close
            6 -> screen.hideSheet(false)
            7 -> screen.hideSheet(true)
            9 -> screen.onPharmacyListRequest("map")
            11 -> screen.onPharmacyListRequest("statistics")
            // zoom in / out, compass to the north
            12 -> moveCamera(zoomBy = 1.0f, north = false)
            13 -> moveCamera(zoomBy = -1.0f, north = false)
            14 -> moveCamera(zoomBy = 0.0f, north = true)
            // retry after a map error / with no pharmacies found
            15, 17 -> screen.applyFilters(false)
            16 -> screen.onPharmacyListRequest("filters")
            // the price hint: closed for good (the /internal link clear-map-prices-warning brings it back)
            18 -> {
                screen.logEvent("tap toast valid prices")
                ServiceLocator.preferences.isPricesHintClosed = true
                view.visibility = View.GONE
            }
        }
    }

    private fun moveCamera(zoomBy: Float, north: Boolean) {
        val map = screen.yandexMap()
        val position = map.cameraPosition
        map.move(CameraPosition(position.target, position.zoom + zoomBy, if (north) 0.0f else position.azimuth, position.tilt),
            screen.animFastMark, null)
    }
}
