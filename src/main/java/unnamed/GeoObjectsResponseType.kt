/*
 * A Gson TypeToken that keeps the full generic type ApiResponse<List<ApiGeoObject>> available at
 * runtime for deserializing.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiGeoObject
import ru.talvira.api.model.ApiResponse

internal class GeoObjectsResponseType : TypeToken<ApiResponse<List<ApiGeoObject>>>()
