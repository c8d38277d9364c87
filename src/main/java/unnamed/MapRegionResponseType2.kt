/*
 * Gson type token that keeps the full generic type ApiResponse<ApiMapRegion> available at runtime
 * despite erasure.
 */
package unnamed

import ru.talvira.api.model.ApiMapRegion
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class MapRegionResponseType : TypeToken<ApiResponse<ApiMapRegion>>()
