package unnamed

import android.util.Log
import com.yandex.mapkit.map.MapLoadStatistics
import com.yandex.mapkit.map.MapLoadedListener
import kotlinx.coroutines.launch
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * The map of AMapScreen has loaded: its camera, tap and input listeners are installed (onPause
 * takes them off again) and the pharmacies of the view are loaded.
 */
class MapLoadedHandler(private val screen: AMapScreen, private val startTime: Long) : MapLoadedListener {

    override fun onMapLoaded(statistics: MapLoadStatistics) {
        Log.d(screen.logTag, "Map loaded in " + (System.currentTimeMillis() - startTime) + " ms")
        if (!screen.isAdded) return
        val map = screen.yandexMap()
        if (screen.cameraListener == null) {
            val camera = MapCameraListener(screen)
            val tap = MapTapListener(screen)
            val input = MapInputListener(screen)
            screen.cameraListener = camera
            screen.tapListener = tap
            screen.inputListener = input
            map.addCameraListener(camera)
            screen.mapObjects().addTapListener(tap)
            map.addInputListener(input)
        }
        screen.launchScope().launch { AMapScreen.loadMapDefault(screen) }
    }
}
