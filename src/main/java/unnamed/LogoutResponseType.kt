package unnamed

import ru.talvira.api.model.ApiLogoutResponse
import ru.talvira.api.model.ApiResponse

/**
 * Carries the ApiResponse<ApiLogoutResponse> type argument to ddb; adds no members.
 */
class LogoutResponseType : ddb<ApiResponse<ApiLogoutResponse>>()
