package unnamed

import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiResponse

/**
 * Fixes the ddb type argument to ApiResponse<ApiLoginByJWTResponse> and adds no members.
 */
class LoginByJwtResponseType : ddb<ApiResponse<ApiLoginByJWTResponse>>()
