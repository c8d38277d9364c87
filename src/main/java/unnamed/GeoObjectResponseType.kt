package unnamed

import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Named subclass of ddb with ApiResponse<ApiGeoObject> fixed as its generic argument.
 */
class GeoObjectResponseType : ddb<ApiResponse<ApiGeoObject>>()
