package unnamed

import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing fixes ApiResponse<List<ApiGeoObject>>, so the full type survives erasure at runtime.
 */
internal class GeoObjectsResponseType : TypeCapture<ApiResponse<List<ApiGeoObject>>>()
