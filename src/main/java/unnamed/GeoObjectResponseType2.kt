/*
 * Gson TypeToken subclass capturing ApiResponse<ApiGeoObject> as a full generic type.
 */
package unnamed

import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class GeoObjectResponseType2 : TypeToken<ApiResponse<ApiGeoObject>>()
