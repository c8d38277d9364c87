package unnamed

import ru.talvira.api.model.ApiResponse

/**
 * Fixes the ddb type argument to ApiResponse<Boolean> and adds no members.
 */
class BooleanResponseType : ddb<ApiResponse<Boolean>>()
