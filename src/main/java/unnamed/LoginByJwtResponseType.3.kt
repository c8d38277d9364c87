package unnamed

import ru.talvira.api.model.ApiLoginByJWTResponse
import ru.talvira.api.model.ApiResponse

/**
 * Subclassing records the full generic argument in the superclass signature, readable at runtime.
 */
internal class LoginByJwtResponseType : ddb<ApiResponse<ApiLoginByJWTResponse>>()
