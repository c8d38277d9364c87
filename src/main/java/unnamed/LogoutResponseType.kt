package unnamed

import ru.talvira.api.model.ApiLogoutResponse
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken as ddb

/**
 * Carries the ApiResponse<ApiLogoutResponse> type argument to ddb; adds no members.
 */
class LogoutResponseType : ddb<ApiResponse<ApiLogoutResponse>>()
