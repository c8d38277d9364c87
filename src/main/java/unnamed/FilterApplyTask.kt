package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.talvira.app.screens.pharmacies.AMapScreen

/**
 * Reloads the map (AMapScreen) with the current filter; with [moveCamera] the camera first goes to
 * the selected address's area when it is one.
 */
class FilterApplyTask(
    private val screen: AMapScreen,
    private val moveCamera: Boolean,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val moved = moveCamera && AMapScreen.moveToAddressArea(screen)
        AMapScreen.refreshMap(screen, moveCamera && !moved, LoadMapBlocks(3))
    }
}
