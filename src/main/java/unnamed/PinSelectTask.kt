/*
 * Moves the map's selection to another pharmacy. The old pin gets its unselected bitmap back, the
 * new pin is redrawn with the selected style, which has the higher z-index, the camera recentres
 * on it, and the pharmacy sheet opens. The screen's loadedMarkerMap and selectedPharmacy are the
 * state shared with the screen.
 */
package unnamed

import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.model.local.MapPharmacyInfo
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Selects [data] on the map (AMapScreen): the previous pin is drawn unselected, [pin] selected, the
 * pharmacy sheet opens and the camera brings the pin above the sheet.
 */
class PinSelectTask(
    private val screen: AMapScreen,
    private val previous: MapPharmacyInfo?,
    private val pin: PlacemarkMapObject?,
    private val data: MapPharmacyInfo,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (previous != null) {
            val previousPin = screen.loadedMarkerMap[previous.pharmacyId]
            // A pin that is no longer valid on the map is skipped instead of being redrawn.
            if (previousPin != null && previousPin.isValid) {
                previousPin.setIcon(ImageProvider.fromBitmap(AMapScreen.pinBitmapFor(screen, false, previous)), PinStyle.PharmPin.iconStyle)
            }
        }
        // This is set before the pin check, so a missing or invalid pin still records the
        // selection and opens the sheet.
        screen.selectedPharmacy = data
        if (pin != null && pin.isValid) {
            pin.setIcon(ImageProvider.fromBitmap(AMapScreen.pinBitmapFor(screen, true, data)), PinStyle.SelectedPharmPin.iconStyle)
            val position = screen.yandexMap().cameraPosition
            // Only the target changes, to shiftedPoint of the pin's geometry rather than the
            // geometry itself; zoom, azimuth and tilt keep their current values.
            screen.yandexMap().move(CameraPosition(screen.shiftedPoint(pin.geometry), position.zoom, position.azimuth, position.tilt),
                screen.animFastMark, null)
        }
        screen.showPharmacySheet(data)
    }
}
