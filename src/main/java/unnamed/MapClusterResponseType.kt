package unnamed

import ru.talvira.api.model.ApiMapClusterResponse
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing keeps ApiResponse<ApiMapClusterResponse> in the generic supertype, readable at
 * runtime.
 */
class MapClusterResponseType : ddb<ApiResponse<ApiMapClusterResponse>>()
