/*
 * Reacts to camera moves on AMapScreen's map only once a move has finished and the screen is still
 * attached. It then refreshes the controls, tells the screen the map is idle and starts the
 * default pin load in the screen's coroutine scope.
 */
package unnamed

import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import kotlinx.coroutines.launch
import ru.talvira.app.screens.pharmacies.AMapScreen

/** Reloads the pins of AMapScreen each time the camera comes to rest. */
class MapCameraListener(private val screen: AMapScreen) : CameraListener {

    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean) {
        // Skips the positions in the middle of a gesture or animation, and gives a detached screen
        // no work.
        if (!finished || !screen.isAdded) return
        AMapScreen.updateControlsVisibility(screen)
        screen.onMapIdle()
        screen.launchScope().launch { AMapScreen.loadMapDefault(screen) }
    }
}
