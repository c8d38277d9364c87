/*
 * Captures the full generic type ApiResponse<ApiMapClusterResponse> so Gson can deserialize it
 * despite erasure.
 */
package unnamed

import ru.talvira.api.model.ApiMapClusterResponse
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

class MapClusterResponseType : TypeToken<ApiResponse<ApiMapClusterResponse>>()
