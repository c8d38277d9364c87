package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * The star projection accepts an ApiResponse with any payload type.
 */
class ApiResponseCall : ddb<ApiResponse<*>>()
