package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Fixes ApiResponse<Boolean> as the type argument of ddb by subclassing.
 */
class ApiBooleanResponseType : ddb<ApiResponse<Boolean>>()
