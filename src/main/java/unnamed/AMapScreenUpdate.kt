/*
 * A suspend callback that, in mode 0, shows progress, turns on the nearby filter, clears the
 * selection, hides the list and queues a map task; any other mode only clears the selection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.screens.pharmacies.AMapScreen

class AMapScreenUpdate(val screen: AMapScreen, val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                screen.showProgress(true)
                screen.filters = screen.filters.copy(nearby = true)
                screen.selectPharmacy(null)
                screen.setListVisible(false)
                screen.map().whenReady(MapScreenTask(screen, 0))
            }
            else -> screen.selectPharmacy(null)
        }
    }

}
