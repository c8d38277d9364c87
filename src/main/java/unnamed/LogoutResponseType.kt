package unnamed

import ru.talvira.api.model.ApiLogoutResponse
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

/**
 * Carries the ApiResponse<ApiLogoutResponse> type argument to TypeToken; adds no members.
 */
class LogoutResponseType : TypeToken<ApiResponse<ApiLogoutResponse>>()
