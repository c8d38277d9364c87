package unnamed

import android.location.Location
import com.yandex.mapkit.map.VisibleRegion
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen

/**
 * Loads the map's pharmacy list in one request (map.Pharmacies): the [count] pharmacies in view, in
 * the order [sort] holds (an ApiPlacemarkOrder). (MapPharmaciesLoader is the other version's copy.)
 */
class PharmacyPageLoader(
    private val region: VisibleRegion,
    private val location: Location?,
    private val zoom: Int,
    private val screen: AMapScreen,
    private val sort: CameraStateHolder,
    private val filters: ApiMapFilters,
    private val count: Int,
    private val continuation: Any?,
) : suspend () -> List<Any>? {

    override suspend fun invoke(): List<Any>? = loadPharmacyPage(region, location, zoom, screen, sort, filters, 0, count)
}

/** One page of the map's pharmacy list from [start]: its entries, or null when the request failed. */
suspend fun loadPharmacyPage(
    region: VisibleRegion,
    location: Location?,
    zoom: Int,
    screen: AMapScreen,
    sort: CameraStateHolder,
    filters: ApiMapFilters,
    start: Int,
    count: Int,
): List<Any>? {
    val order = sort.value as ApiPlacemarkOrder
    val view = MapViewMapper.toApiMapView(region, location, zoom, null)
    val response = ServiceLocator.api.getMapPharmacies(screen.getRequestItems(), filters, view, order.listType, start, count)
        ?: return null
    val prices = response.pharmacies ?: return null
    val items = if (order == ApiPlacemarkOrder.PharmaciesByPrice) response.byMinPrice else response.byDistance
    return APharmacySelectorScreen.buildPharmacyEntries(items, prices)
}
