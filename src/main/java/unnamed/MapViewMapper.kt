package unnamed

import android.location.Location
import com.yandex.mapkit.map.VisibleRegion
import ru.talvira.api.model.ApiMapView

object MapViewMapper {
    /** The map box sent with map requests: the region's corners, the user's position and the zoom. */
    @JvmStatic
    fun toApiMapView(region: VisibleRegion, location: Location?, zoom: Int, pharmacyId: Long?): ApiMapView {
        val points = listOf(region.topLeft, region.topRight, region.bottomLeft, region.bottomRight)
        return ApiMapView(
            pharmacyId,
            points.maxOf { it.latitude },
            points.maxOf { it.longitude },
            points.minOf { it.latitude },
            points.minOf { it.longitude },
            location?.latitude,
            0,
            zoom,
            location?.longitude,
        )
    }
}
