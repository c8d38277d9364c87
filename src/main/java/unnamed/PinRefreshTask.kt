package unnamed

import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.model.local.MapPharmacyInfo
import ru.talvira.app.screens.pharmacies.AMapScreen

/** Draws the pin of [data] again (its partner logo failed to load before), as an unselected pin. */
class PinRefreshTask(
    private val screen: AMapScreen,
    private val data: MapPharmacyInfo,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pin = screen.loadedMarkerMap[data.pharmacyId] ?: return
        val bitmap = AMapScreen.pinBitmapFor(screen, false, data)
        if (pin.isValid) {
            screen.roundPinLoadErrors.remove(data.pharmacyId)
            pin.setIcon(ImageProvider.fromBitmap(bitmap), PinStyle.PharmPin.iconStyle)
        }
    }
}
