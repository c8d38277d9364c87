package unnamed

import com.yandex.mapkit.map.CameraPosition
import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Camera moves of the map screen (AMapScreen) run in its scope: 0 the map starts where it was left
 * (else at the cart's region), 2 the new city's region, 4 the region around the user's location.
 */
class MapTask(private val screen: AMapScreen, private val continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val state = ServiceLocator.preferences.lastMapState
                if (state != null) {
                    screen.yandexMap().move(CameraPosition(state.position, state.zoom, 0.0f, 0.0f))
                } else {
                    screen.moveCameraToRegion(false)
                }
            }
            2 -> screen.moveCameraToRegion(false)
            else -> screen.moveCameraToRegion(true)
        }
    }
}
