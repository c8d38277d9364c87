package unnamed

import com.yandex.mapkit.map.VisibleRegion

/**
 * Holds one region change. Invoking it may suspend while map statistics load, before the region is
 * applied.
 */
internal class MapVisibleRegionUpdate(
    val reloadStatistics: Boolean,
    val viewModel: MapViewModel,
    val region: VisibleRegion,
    val zoom: Float,
    val finished: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Map statistics are loaded when forced or not loaded yet; the region is only updated once they are there
        if (reloadStatistics || viewModel.mapStatistics == null) {
            if (!viewModel.loadMapStatistics()) {
                viewModel.messenger.show(2131952258, MessageType.Nope)
                return
            }
        }
        viewModel.updateVisibleRegion(region, zoom, finished)
    }
}
