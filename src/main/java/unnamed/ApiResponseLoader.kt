package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * The star projection accepts an ApiResponse of any element type.
 */
class ApiResponseLoader : ddb<ApiResponse<*>>()
