/*
 * Subclassing TypeToken keeps ApiResponse<ApiMapRegion> available to Gson at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiMapRegion
import ru.talvira.api.model.ApiResponse

class MapRegionResponseType : TypeToken<ApiResponse<ApiMapRegion>>()
