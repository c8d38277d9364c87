/*
 * Adapts loadPharmacyPage to the loader that PagedPager calls with each page start. The region,
 * zoom, location, sort and filters are fixed when the loader is built.
 */
package unnamed

import android.location.Location
import com.yandex.mapkit.map.VisibleRegion
import ru.talvira.api.model.ApiMapFilters
import ru.talvira.app.screens.pharmacies.AMapScreen

/** Loads one page (of [PAGE_SIZE]) of the map's pharmacy list from the given start. */
class PharmacyPagedLoader(
    private val screen: AMapScreen,
    private val sort: CameraStateHolder,
    private val filters: ApiMapFilters,
    private val region: VisibleRegion,
    private val location: Location?,
    private val zoom: Int,
    private val continuation: Any?,
) : suspend (Int) -> List<Any>? {

    /**
     * Together with PagingKeys, full pages give starts 0, 20, 40 and so on.
     */
    override suspend fun invoke(start: Int): List<Any>? =
        loadPharmacyPage(region, location, zoom, screen, sort, filters, start, PAGE_SIZE)

    companion object {
        const val PAGE_SIZE = 20
    }
}
