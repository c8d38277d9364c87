package unnamed

import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Named subclass of TypeToken with ApiResponse<ApiGeoObject> fixed as its generic argument.
 */
class GeoObjectResponseType : TypeToken<ApiResponse<ApiGeoObject>>()
