/*
 * Loads the pharmacies shown in the visible map area. It turns the region, location and zoom into
 * a bounding box and requests pharmacies with the screen's items, context and filters. It then
 * picks the price-ordered or distance-ordered list by the current sort and builds the selector
 * items. A null response or missing pharmacies gives null.
 */
package unnamed

import android.location.Location
import com.yandex.mapkit.map.VisibleRegion
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.App
import ru.talvira.app.screens.pharmacies.AMapScreen
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen

class MapPharmaciesLoader(
    private val region: VisibleRegion,
    private val location: Location,
    private val zoom: Int,
    private val screen: AMapScreen,
    private val sortHolder: ObjectHolder2,
    private val filters: ApiMapFilters,
    private val offset: Int,
) {
    suspend operator fun invoke(): Any? {
        val boundingBox = MapViewMapper.toApiMapView(region, location, zoom, null)
        val client = App.client
        val response = client.getMapPharmacies(
            filters = screen.requestItems,
            itemsSource = sortHolder.value as ReviewsSource,
            favoritePharmacies = screen.requestContext(),
            boundingBox = boundingBox,
            offset = 0,
            count = 10,
            activeRegionId = client.dataStore.currentRegionId(),
            mapFilters = filters
        ) ?: return null

        val pharmacies = response.pharmacies ?: return null
        // The sort held in sortHolder decides the order: PharmaciesByPrice uses byMinPrice, and
        // every other source uses byDistance.
        val items = when (sortHolder.value as ReviewsSource) {
            ReviewsSource.PharmaciesByPrice -> response.byMinPrice
            else -> response.byDistance
        }

        // For an offset from 0 to 10, such as 5, all returned items are built in server order. For
        // an offset such as 20 or -1, only the first 10 are built, and they are then re-sorted
        // with PharmacyItemComparator.
        return if (offset in 0..10) {
            APharmacySelectorScreen.buildPharmacyItems(items, pharmacies)
        } else {
            APharmacySelectorScreen.buildPharmacyItems(items.take(10), pharmacies)
                .sortedWith(PharmacyItemComparator)
        }
    }
}
